package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

// Stand-in: kotlin's empty map under a renamed holder.
public final class EmptyMaps {
    private EmptyMaps() {
    }

    public static final Map EMPTY = MapsKt.emptyMap();
}
