/*
 * Rejected ServiceState carrying a reason string. Equality and the hash code both derive from the
 * reason alone, so two rejections with equal text compare equal.
 */
package unnamed;

public final class Rejected implements ServiceState {
    public final String reason;

    public Rejected(String msg) { this.reason = msg; }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Rejected other)) return false;
        return this.reason.equals(other.reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Rejected(reason=" + this.reason + ")";
    }
}
