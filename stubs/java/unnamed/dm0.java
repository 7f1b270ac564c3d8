package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

// Stand-in: kotlin's empty map (R8 name).
public final class dm0 {
    public static final Map f = MapsKt.emptyMap();

    private dm0() {
    }
}
