/*
 * Both helpers only delegate to other holders.
 */
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

// Stand-in: kotlin.collections.MapsKt helpers under a renamed holder.
public final class MapUtils {
    private MapUtils() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map toMap(Iterable<? extends ProtocolAlias> pairs) {
        return Maps.toMap(pairs);
    }
}
