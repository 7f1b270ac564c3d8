/*
 * A plain holder for one peer section's parsed values, set once in the constructor. The boxed
 * Integers let a missing port or keepalive stay null.
 */
package unnamed;

import java.util.ArrayList;

/** The [Peer] values the app reads itself; host and port come from Endpoint. */
public final class PeerConfig {
    public final String publicKey;
    public final String presharedKey;
    public final String endpointHost;
    public final Integer endpointPort;
    /**
     * A raw ArrayList whose element type is not fixed here, so readers must cast each element.
     */
    public final ArrayList allowedIps;
    public final Integer keepalive;

    public PeerConfig(String publicKey, String presharedKey, String endpointHost, Integer endpointPort, ArrayList allowedIps, Integer keepalive) {
        this.publicKey = publicKey;
        this.presharedKey = presharedKey;
        this.endpointHost = endpointHost;
        this.endpointPort = endpointPort;
        this.allowedIps = allowedIps;
        this.keepalive = keepalive;
    }
}
