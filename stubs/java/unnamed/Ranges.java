package unnamed;

// Stand-in: kotlin.ranges.RangesKt.until over the renamed ranges.
public final class Ranges {
    private Ranges() {
    }

    public static IntRange until(int start, int end) {
        return RangeMath.until(start, end);
    }
}
