package unnamed;

// Stand-in: Compose animation's VectorizedAnimationSpec as the seek reads it: the velocity at a play time.
public interface VelocitySpec {
    Object velocityAt(long playTimeNanos, FloatVector start, FloatVector end, FloatVector initialVelocity);
}
