package unnamed;

// Stand-in for an animator as its duration converter drives it: duration, value, listener and timer; start and restart run a new timer.
public final class AnimationDriver {
    public long duration;
    public Object value;
    public DurationListener listener;
    public TimerState timer;

    public void start() {
        timer = new TimerState(duration);
    }

    public void restart() {
        start();
    }
}
