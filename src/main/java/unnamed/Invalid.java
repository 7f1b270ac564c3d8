/*
 * Validation failure carrying a reason; equality and hash depend only on that reason, so two
 * Invalid values with the same text are equal and share a hash.
 */
package unnamed;

public final class Invalid implements ValidationOutcome {
    public final String reason;

    public Invalid(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof Invalid) && ObjectUtil.equal(this.reason, ((Invalid) obj).reason));
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return IndexMessages.concat("Invalid(reason=", this.reason, ")");
    }
}
