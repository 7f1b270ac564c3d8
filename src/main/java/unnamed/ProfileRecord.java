/*
 * Holds one row of the profiles table as final public fields. The constructor only copies its
 * arguments, with no checks, so any String field may arrive null. ProfileDao's insert reads every
 * field by name. Several fields are stored under column names that differ from their own.
 */
package unnamed;

/** A row of the profiles table, column for column. */
public final class ProfileRecord {
    public final String id;
    public final String subscriptionId;
    public final String stableKey;
    public final String name;
    public final String protocol;
    public final boolean engineSupported;
    /**
     * ProfileDao writes host into the `server` column.
     */
    public final String host;
    /**
     * port is a primitive int and always has a value. mtu and keepalive below are boxed and may be
     * null.
     */
    public final int port;
    public final String country;
    public final String city;
    public final String peerPublicKey;
    public final String addressesJson;
    public final String dnsJson;
    /**
     * ProfileDao writes routesJson into the `allowed_ips_json` column.
     */
    public final String routesJson;
    public final Integer mtu;
    /**
     * ProfileDao writes keepalive into the `persistent_keepalive` column.
     */
    public final Integer keepalive;
    /**
     * ProfileDao writes awgJson into the `awg_summary_json` column.
     */
    public final String awgJson;
    /**
     * ProfileDao writes latencyStatus into the `latency_state` column. latencyMs and
     * latencyCheckedAtMillis are boxed, so either may be null on its own.
     */
    public final String latencyStatus;
    public final Integer latencyMs;
    public final Long latencyCheckedAtMillis;
    public final boolean enabled;
    public final boolean favorite;
    public final boolean nameOverridden;
    public final String tagsJson;
    public final String unknownKeysJson;
    /**
     * createdAtMillis and updatedAtMillis are primitive longs, so unlike latencyCheckedAtMillis
     * they can never be null.
     */
    public final long createdAtMillis;
    public final long updatedAtMillis;

    /**
     * The 27 parameters follow the insert's column order. Because arguments are positional,
     * neighbouring parameters of the same type can be swapped without any compile error. For
     * example, the String run from country to routesJson.
     */
    public ProfileRecord(String id, String subscriptionId, String stableKey, String name, String protocol, boolean engineSupported,
            String host, int port, String country, String city, String peerPublicKey, String addressesJson, String dnsJson,
            String routesJson, Integer mtu, Integer keepalive, String awgJson, String latencyStatus, Integer latencyMs,
            Long latencyCheckedAtMillis, boolean enabled, boolean favorite, boolean nameOverridden, String tagsJson,
            String unknownKeysJson, long createdAtMillis, long updatedAtMillis) {
        this.id = id;
        this.subscriptionId = subscriptionId;
        this.stableKey = stableKey;
        this.name = name;
        this.protocol = protocol;
        this.engineSupported = engineSupported;
        this.host = host;
        this.port = port;
        this.country = country;
        this.city = city;
        this.peerPublicKey = peerPublicKey;
        this.addressesJson = addressesJson;
        this.dnsJson = dnsJson;
        this.routesJson = routesJson;
        this.mtu = mtu;
        this.keepalive = keepalive;
        this.awgJson = awgJson;
        this.latencyStatus = latencyStatus;
        this.latencyMs = latencyMs;
        this.latencyCheckedAtMillis = latencyCheckedAtMillis;
        this.enabled = enabled;
        this.favorite = favorite;
        this.nameOverridden = nameOverridden;
        this.tagsJson = tagsJson;
        this.unknownKeysJson = unknownKeysJson;
        this.createdAtMillis = createdAtMillis;
        this.updatedAtMillis = updatedAtMillis;
    }
}
