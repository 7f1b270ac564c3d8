package unnamed;

// Stand-in: Compose animation's Transition as a seek drives it: its target, play time and end.
public final class TransitionModel {
    public Object targetState;
    public long playTimeNanos;
    public boolean running = true;

    public void updateTarget(Object target) {
        this.targetState = target;
    }

    public void seekTo(long playTimeNanos) {
        this.playTimeNanos = playTimeNanos;
    }

    public void finishTransition() {
        this.running = false;
    }
}
