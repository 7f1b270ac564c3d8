package unnamed;

// Stand-in: kotlin.ranges.IntRange (final there) under a renamed name.
public class IntRange extends IntSteps {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
