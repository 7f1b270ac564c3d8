package unnamed;

// Stand-in for Compose's approach scroll animation: its current value.
public final class ScrollDelta {
    public final MutableValue valueState = new MutableValue(0.0F);
}
