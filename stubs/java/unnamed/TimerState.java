package unnamed;

// Stand-in for a running animator's timer: time elapsed and remaining, the duration, its target and easing.
public final class TimerState {
    public long elapsed;
    public long duration;
    public long remaining;
    public Object target;
    public Easing easing = fraction -> fraction;

    public TimerState(long duration) {
        this.duration = duration;
        this.remaining = duration;
    }

    /** The easing curve: the eased fraction at a fraction of the time. */
    public interface Easing {
        double valueAt(float fraction);
    }
}
