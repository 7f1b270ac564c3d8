// Stand-in for OkHttp's duration check (Util.checkDuration) under its renamed name: seconds to a
// timeout in milliseconds.
package unnamed;

public final class Durations {
    private Durations() {
    }

    public static int fromSeconds(long seconds) {
        long millis = seconds * 1000L;
        if (seconds < 0 || millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout out of range: " + seconds + "s");
        }
        return (int) millis;
    }
}
