/*
 * Immutable skip result whose equality, hashing and text all come from reason. A null reason makes
 * equals and hashCode throw.
 */
package unnamed;

/**
 * Result value describing a skip, together with its reason.
 */
public final class Skipped {
    public final String reason;
    public Skipped(String reason) { this.reason = reason; }
    @Override public final boolean equals(Object o) { 
        if (this == o) return true; 
        return o instanceof Skipped && reason.equals(((Skipped) o).reason); 
    }
    @Override public final int hashCode() { return reason.hashCode(); }
    @Override public final String toString() { return Strings.concat("Skipped(reason=", reason, ")"); }
}
