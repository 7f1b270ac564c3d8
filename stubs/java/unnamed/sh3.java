package unnamed;

import kotlin.Unit;

// Stand-in: kotlin.Unit (R8 name).
public final class sh3 {
    public static final Unit a = Unit.INSTANCE;

    private sh3() {
    }
}
