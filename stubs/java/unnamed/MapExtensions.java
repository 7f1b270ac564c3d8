package unnamed;

import java.util.Map;

// Stand-in: kotlin.collections.MapsKt.toMap over the renamed pairs.
public final class MapExtensions {
    private MapExtensions() {
    }

    public static Map toMap(Iterable<? extends ProtocolAlias> pairs) {
        return Maps.toMap(pairs);
    }
}
