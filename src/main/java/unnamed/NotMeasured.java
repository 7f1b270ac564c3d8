package unnamed;

import java.time.Instant;

/** The server's latency has not been checked. */
public final class NotMeasured implements TimedResult {
    public static final NotMeasured INSTANCE = new NotMeasured();

    private NotMeasured() {
    }

    @Override
    public Instant getCheckedAt() {
        return null;
    }
}
