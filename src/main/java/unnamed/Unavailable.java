package unnamed;

import java.time.Instant;

/** The server could not be reached when its latency was checked. */
public final class Unavailable implements TimedResult {
    public final Instant checkedAt;

    public Unavailable(Instant checkedAt) {
        this.checkedAt = checkedAt;
    }

    @Override
    public Instant getCheckedAt() {
        return checkedAt;
    }
}
