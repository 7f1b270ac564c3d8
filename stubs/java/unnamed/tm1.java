package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in: kotlin.collections.MapsKt (R8 name): q0 is toMap over pairs.
public final class tm1 {
    private tm1() {
    }

    public static Map q0(Iterable<v22> pairs) {
        Map map = new LinkedHashMap();
        for (v22 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
