/*
 * Tunnel event marking the instant the tunnel became ready; equality and hash use only that
 * instant, which the constructor does not check for null and which equals and hashCode
 * dereference.
 */
package unnamed;

import java.time.Instant;

public final class TunnelReady implements TunnelEvent {
    public final Instant at;

    public TunnelReady(Instant instant) {
        this.at = instant;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof TunnelReady) && this.at.equals(((TunnelReady) obj).at));
    }

    @Override
    public final int hashCode() {
        return this.at.hashCode();
    }

    @Override
    public final String toString() {
        return "TunnelReady(at=" + this.at + ")";
    }
}
