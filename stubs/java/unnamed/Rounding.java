package unnamed;

import kotlin.math.MathKt;

// Stand-in: kotlin.math.roundToInt under a renamed holder.
public final class Rounding {
    private Rounding() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
