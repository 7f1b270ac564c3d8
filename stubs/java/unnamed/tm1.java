package unnamed;

import java.util.Map;

// Stand-in: kotlin.collections.MapsKt (R8 name): q0 is toMap over pairs.
public final class tm1 {
    private tm1() {
    }

    public static Map q0(Iterable<? extends ProtocolAlias> pairs) {
        return Maps.toMap(pairs);
    }
}
