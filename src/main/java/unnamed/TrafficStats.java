package unnamed;

import java.time.Instant;

/**
 * A running tunnel's traffic counters: bytes received (inbound) and sent (outbound), the latest
 * handshake when the engine reports one, when the tunnel started and when the counters were read.
 */
public final class TrafficStats {
    public final long inbound;
    public final long outbound;
    public final Instant lastHandshake;
    public final Instant startedAt;
    public final Instant at;

    public TrafficStats(long inbound, long outbound, Instant lastHandshake, Instant startedAt, Instant at) {
        this.inbound = inbound;
        this.outbound = outbound;
        this.lastHandshake = lastHandshake;
        this.startedAt = startedAt;
        this.at = at;
    }
}
