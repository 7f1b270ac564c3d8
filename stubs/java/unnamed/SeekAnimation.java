package unnamed;

// Stand-in: Compose animation's SeekingAnimationState (the running seek of a SeekableTransitionState).
public final class SeekAnimation {
    public VelocitySpec spec;
    public boolean isComplete;
    public float startFraction;
    public final FloatVector startVector = new FloatVector(0.0f);
    public long durationNanos;
    public long playTimeNanos;
    public FloatVector initialVelocity;
    public long remainingNanos;
}
