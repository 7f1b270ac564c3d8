/*
 * Value object carrying the reason a URL was rejected. Equality, hashing and toString all depend
 * only on that reason text, so two instances with equal reasons compare equal and hash alike.
 */
package unnamed;

public final class InvalidUrl implements DelegateSource {
    public final String reason;

    public InvalidUrl(String str) {
        this.reason = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidUrl) || !reason.equals(((InvalidUrl) obj).reason)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return reason.hashCode();
    }

    public String toString() {
        return IndexMessages.concat("InvalidUrl(reason=", reason, ")");
    }
}
