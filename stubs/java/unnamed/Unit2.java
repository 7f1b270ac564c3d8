package unnamed;

import kotlin.Unit;

// Stand-in: kotlin.Unit under a renamed holder.
public final class Unit2 {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Unit2() {
    }
}
