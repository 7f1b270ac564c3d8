package unnamed;

import kotlin.Unit;

// Stand-in: kotlin.Unit under a renamed holder (Java reads INSTANCE, Kotlin reads instance).
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit instance = Unit.INSTANCE;

    private UnitResult() {
    }
}
