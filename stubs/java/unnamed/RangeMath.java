package unnamed;

// Stand-in: kotlin.ranges.RangesKt until and step over the renamed ranges.
public final class RangeMath {
    private RangeMath() {
    }

    public static IntRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(start, end - 1, 1);
    }

    public static SteppedRange step(IntSteps range, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        return new SteppedRange(range.first, range.last, range.step > 0 ? step : -step);
    }
}
