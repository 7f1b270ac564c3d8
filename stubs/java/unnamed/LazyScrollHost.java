package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;


// Stand-in for Compose's lazy layout pinning host: pinned items by index and the channel telling of new pins.
public final class LazyScrollHost {
    public final Map<Integer, PinRequest> pinned = new LinkedHashMap<>();
    public final BufferedChannel events = new BufferedChannel(1);

    public void pin(int index, PinRequest request) {
        pinned.put(index, request);
    }
}
