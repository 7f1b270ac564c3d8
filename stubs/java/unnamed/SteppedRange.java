package unnamed;

// Stand-in: kotlin.ranges.IntProgression made by step, under a renamed name.
public final class SteppedRange extends IntSteps {
    public SteppedRange(int first, int last, int step) {
        super(first, last, step);
    }
}
