package unnamed;

// Stand-in for Compose's LazyLayoutNearestRangeState: the last index seen and the range around it.
public final class ScrollRangeState {
    public int lastIndex;
    public final MutableValue range = new MutableValue(IntRange.EMPTY);
}
