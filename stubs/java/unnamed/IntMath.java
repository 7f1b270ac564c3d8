package unnamed;

import kotlin.ranges.RangesKt;

// Stand-in: kotlin.ranges coerceIn under a renamed name.
public final class IntMath {
    private IntMath() {
    }

    public static long coerceInLong(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
