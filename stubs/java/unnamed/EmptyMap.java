package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

// Stand-in: kotlin's empty map under a renamed holder.
public final class EmptyMap {
    private EmptyMap() {
    }

    public static final Map INSTANCE = MapsKt.emptyMap();
}
