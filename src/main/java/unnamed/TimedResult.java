package unnamed;

import java.time.Instant;

/** A server's latency check: not measured yet, unavailable, timed out, or measured; and when it was checked. */
public interface TimedResult {
    Instant getCheckedAt();
}
