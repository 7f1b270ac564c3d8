/*
 * Connection link marked with an instant; the constructor rejects null through getClass, so
 * equals, hashCode and toString always have a non-null at to work with.
 */
package unnamed;

import java.time.Instant;

public final class UnconfirmedLink implements ConnectionLink {
    public final Instant at;

    public UnconfirmedLink(Instant instant) {
        instant.getClass();
        this.at = instant;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof UnconfirmedLink) && ObjectUtil.equal(this.at, ((UnconfirmedLink) obj).at));
    }

    @Override
    public final int hashCode() {
        return this.at.hashCode();
    }

    @Override
    public final String toString() {
        return "UnconfirmedLink(at=" + this.at + ")";
    }
}
