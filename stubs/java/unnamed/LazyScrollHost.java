package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

// Stand-in for Compose's lazy layout pinning host: pinned items by index and the channel telling of new pins.
public final class LazyScrollHost {
    public final Map<Integer, PinRequest> pinned = new LinkedHashMap<>();
    public final Channel<Object> events = ChannelKt.Channel(Channel.CONFLATED, null, null);

    public void pin(int index, PinRequest request) {
        pinned.put(index, request);
    }
}
