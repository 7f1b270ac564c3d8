/*
 * Tunnel event recording the instant a handshake happened; two events are equal when their
 * instants are equal, and the hash comes from that instant.
 */
package unnamed;

import java.time.Instant;

public final class Handshake implements TunnelEvent {
    public final Instant at;

    public Handshake(Instant at) {
        this.at = at;
    }

    public String toString() {
        return "Handshake(at=" + this.at + ")";
    }

    public int hashCode() {
        return this.at.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Handshake)) {
            return false;
        } else {
            Handshake that = (Handshake)other;
            return CoroutineScopeExtensions.areEqual(this.at, that.at);
        }
    }
}
