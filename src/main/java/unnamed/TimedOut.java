/*
 * Records when a server's latency check ran out of time, exposing that instant through
 * TimedResult's getter like the other outcomes.
 */
package unnamed;

import java.time.Instant;

/** The server's latency check timed out. */
public final class TimedOut implements TimedResult {
    public final Instant checkedAt;

    public TimedOut(Instant checkedAt) {
        this.checkedAt = checkedAt;
    }

    @Override
    public Instant getCheckedAt() {
        return checkedAt;
    }
}
