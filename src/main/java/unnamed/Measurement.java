/*
 * Value that holds a duration in milliseconds and the Instant it was checked, with equality,
 * hashing and text built from both fields.
 */
package unnamed;

import java.time.Instant;

public final class Measurement implements TimedResult {

    public final Instant checkedAt;
    public final int millis;

    public Measurement(int millis, Instant checkedAt) {
        super();
        this.millis = millis;
        this.checkedAt = checkedAt;
    }

    @Override
    public final Instant getCheckedAt() {
        return this.checkedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Measurement) {
                Measurement other = (Measurement) obj;
                return this.millis == other.millis && this.checkedAt.equals(other.checkedAt);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing uses the same fields as equals, so equal objects hash alike; millis 5
        // contributes 155 before the Instant's hash is added.
        int i = Integer.hashCode(this.millis) * 31;
        Instant instant = this.checkedAt;
        return i + instant.hashCode();
    }

    @Override
    public final String toString() {
        return "Measured(millis=" + this.millis + ", checkedAt=" + this.checkedAt + ")";
    }
}
