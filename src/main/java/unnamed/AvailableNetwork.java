/*
 * Immutable value that pairs a numeric network id with a NetworkKind. Equality, hashing and the
 * text form all use both fields, so the same id with two different kinds gives two distinct
 * values.
 */
package unnamed;

/**
 * A network that is available, identified by [networkId] and of the given [kind].
 */
public final class AvailableNetwork implements NetworkIdentity {
    public final long networkId;

    public final NetworkKind kind;

    public AvailableNetwork(long networkId, NetworkKind kind) {
        this.networkId = networkId;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AvailableNetwork)) return false;
        AvailableNetwork other = (AvailableNetwork) object;
        if (this.networkId != other.networkId) return false;
        // The kind is compared by reference, not with equals.
        if (this.kind != other.kind) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.networkId);
        // Uses the usual multiply-by-31 combination of both fields; a null kind makes this throw
        // NullPointerException.
        result = 31 * result + this.kind.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Available(networkId=" + this.networkId + ", kind=" + this.kind + ')';
    }
}
