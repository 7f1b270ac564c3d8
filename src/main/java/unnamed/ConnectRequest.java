package unnamed;

import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A server profile: what a connect starts from and what an import produces.
 * The imports build it through the defaults constructor: bit i of mask set means field i (in the
 * order id, stableKey, name, protocol, enabled, host, port, keyReference, subscriptionId,
 * publicKey, addresses, dnsServers, allowedIps, mtu, keepalive, obfuscation, 16-20 not held here,
 * extras, createdAt, updatedAt) takes its default instead of the value passed.
 */
public final class ConnectRequest {
    public final String id;
    /** Hash of what identifies the server, so a re-import finds the same profile. */
    public final String stableKey;
    public final String name;
    public final Protocol protocol;
    public final boolean enabled;
    public final String host;
    public final int port;
    /** Where the profile's key is stored; by default the profile id. */
    public final String keyReference;
    public final String subscriptionId;
    public final String publicKey;
    public final List addresses;
    public final List dnsServers;
    public final List allowedIps;
    public final Integer mtu;
    public final Integer keepalive;
    public final ObfuscationFlags obfuscation;
    /** Config keys the app does not read itself, handed on unchanged. */
    public final Set extras;
    public final Instant createdAt;
    public final Instant updatedAt;

    public ConnectRequest(String id, String stableKey, String name, Protocol protocol, boolean enabled, String host, int port,
                          String keyReference, String subscriptionId, String publicKey, List addresses, List dnsServers,
                          List allowedIps, Integer mtu, Integer keepalive, ObfuscationFlags obfuscation, Set extras,
                          Instant createdAt, Instant updatedAt) {
        this.id = id;
        this.stableKey = stableKey;
        this.name = name;
        this.protocol = protocol;
        this.enabled = enabled;
        this.host = host;
        this.port = port;
        this.keyReference = keyReference;
        this.subscriptionId = subscriptionId;
        this.publicKey = publicKey;
        this.addresses = addresses;
        this.dnsServers = dnsServers;
        this.allowedIps = allowedIps;
        this.mtu = mtu;
        this.keepalive = keepalive;
        this.obfuscation = obfuscation;
        this.extras = extras;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public ConnectRequest(String id, String stableKey, String name, Protocol protocol, boolean enabled, String host, int port,
                          String publicKey, List addresses, List dnsServers, List allowedIps, Integer mtu, Integer keepalive,
                          ObfuscationFlags obfuscation, Set extras, Instant createdAt, Instant updatedAt, int mask) {
        this(id, stableKey, name, protocol, enabled, host, port,
                id,
                null,
                (mask & 1 << 9) != 0 ? null : publicKey,
                (mask & 1 << 10) != 0 ? Collections.emptyList() : addresses,
                (mask & 1 << 11) != 0 ? Collections.emptyList() : dnsServers,
                (mask & 1 << 12) != 0 ? Collections.emptyList() : allowedIps,
                (mask & 1 << 13) != 0 ? null : mtu,
                (mask & 1 << 14) != 0 ? null : keepalive,
                (mask & 1 << 15) != 0 ? null : obfuscation,
                (mask & 1 << 21) != 0 ? Collections.emptySet() : extras,
                createdAt, updatedAt);
    }

    @Override
    public String toString() {
        return "ConnectRequest(id=" + id + ", name=" + name + ", protocol=" + protocol + ", host=" + host + ", port=" + port + ')';
    }
}
