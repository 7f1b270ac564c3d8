package unnamed

import java.time.Instant

/**
 * A stored server profile as the app uses it (DtoMappers builds it from the profile row): what a
 * connect starts from. The profile's secret text (share link or config) is loaded separately.
 */
data class ServerConfig(
    val id: String,
    val name: String,
    val remark: String?,
    val protocol: Protocol,
    val enabled: Boolean,
    val host: String,
    val port: Int,
    val credential: String?,
    val secret: String?,
    val transport: String?,
    val tags: List<String>,
    val dnsServers: List<String>,
    val routes: List<String>,
    val mtu: Int?,
    val keepalive: Int?,
    val awgSummary: Any?,
    val latency: TimedResult?,
    val subscriptionId: String?,
    val favorite: Boolean,
    val hidden: Boolean,
    val includedApps: Set<String>,
    val excludedApps: Set<String>,
    val createdAt: Instant,
    val updatedAt: Instant,
) {
    /** The name the server list shows (a name the user gave is stored as the name; [remark] holds the stable key). */
    fun displayName(): String = name
}
