package unnamed;

import java.time.Instant;

public final class LinkVerified implements ConnectionLink {
    public final Instant at;

    public LinkVerified(Instant instant) {
        // Null instants are rejected here, so equals, hashCode and toString always have a
        // timestamp to work with.
        instant.getClass();
        this.at = instant;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof LinkVerified) && ObjectUtil.equal(this.at, ((LinkVerified) obj).at));
    }

    @Override
    public final int hashCode() {
        return this.at.hashCode();
    }

    @Override
    public final String toString() {
        return "LinkVerified(at=" + this.at + ")";
    }
}
