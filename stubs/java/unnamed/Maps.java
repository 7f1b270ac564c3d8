/*
 * toMap always builds a new LinkedHashMap, even for zero or one pair, unlike Kotlin's.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

// Stand-in: kotlin.collections.MapsKt helpers under a renamed holder, over the renamed pairs.
public final class Maps {
    private Maps() {
    }

    public static Map associate(ProtocolAlias[] pairs) {
        return toMap(Arrays.asList(pairs));
    }

    public static Map toMap(Iterable<? extends ProtocolAlias> pairs) {
        Map map = new LinkedHashMap();
        for (ProtocolAlias pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Object getValue(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
