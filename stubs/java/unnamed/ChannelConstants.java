package unnamed;

// Stand-in: kotlinx.coroutines' BufferedChannel constants under a renamed holder.
public final class ChannelConstants {
    /**
     * Fixed at 32 here; kotlinx.coroutines reads this segment size from a system property that
     * defaults to 32.
     */
    public static final int SEGMENT_SIZE = 32;
    public static final Symbol NO_RECEIVE_RESULT = new Symbol("NO_RECEIVE_RESULT", (byte) 1);
    public static final Symbol CLOSED = new Symbol("CLOSED", (byte) 1);
    public static final Symbol SUSPEND = new Symbol("SUSPEND", (byte) 1);
    public static final Symbol SUSPEND_NO_WAITER = new Symbol("SUSPEND_NO_WAITER", (byte) 1);
    public static final Symbol FAILED = new Symbol("FAILED", (byte) 1);
    public static final Symbol TAKEN = new Symbol("TAKEN", (byte) 1);

    private ChannelConstants() {
    }
}
