package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Compose's SemanticsConfiguration: semantics values by key.
public final class SemanticsProps {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public Object getOrNull(Object key) {
        return values.get(key);
    }
}
