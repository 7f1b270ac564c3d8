/*
 * Holds one connected session as a value: the server profile, the instant it began, a list of
 * warnings and a link, compared and hashed by all four. withLink derives a copy that replaces only
 * the link, and getConfig exposes the profile to code written against ConnectionState.
 */
package unnamed;

import java.time.Instant;
import java.util.List;

public final class ConnectedState implements ConnectionState {
    public final ConnectionLink link;
    public final ServerConfig profile;
    public final Instant since;
    public final List warnings;

    public ConnectedState(ServerConfig serverConfig, Instant instant, List list, ConnectionLink connectionLink) {
        this.profile = serverConfig;
        this.since = instant;
        this.warnings = list;
        this.link = connectionLink;
    }

    @Override
    public final ServerConfig getConfig() {
        return this.profile;
    }

    /**
     * Copies profile, since and warnings from the given state. Each getClass call throws
     * NullPointerException if that field is null, so a copy is never built from a state missing
     * any of them.
     */
    public static ConnectedState withLink(ConnectedState connectedState, ConnectionLink connectionLink) {
        ServerConfig serverConfig = connectedState.profile;
        Instant instant = connectedState.since;
        List list = connectedState.warnings;
        serverConfig.getClass();
        instant.getClass();
        list.getClass();
        return new ConnectedState(serverConfig, instant, list, connectionLink);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConnectedState)) {
                return false;
            }
            ConnectedState connectedState = (ConnectedState) obj;
            // Profile, since and warnings go through ObjectUtil.areEqual, while link is compared
            // with its own equals, so a null link on this object throws.
            if (!ObjectUtil.areEqual(this.profile, connectedState.profile) || !ObjectUtil.areEqual(this.since, connectedState.since) || !ObjectUtil.areEqual(this.warnings, connectedState.warnings) || !this.link.equals(connectedState.link)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the profile and since hashes as (since + profile*31)*31, passes that as the
        // seed to Formatter.mixHash with the warnings, then adds the link hash.
        int hashCode = this.profile.hashCode();
        return this.link.hashCode() + Formatter.mixHash(this.warnings, (this.since.hashCode() + (hashCode * 31)) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Connected(profile=" + this.profile + ", since=" + this.since + ", warnings=" + this.warnings + ", link=" + this.link + ")";
    }
}
