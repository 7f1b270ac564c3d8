package unnamed

/**
 * What the home screen shows: the connection as the manager reports it, the server choice, the
 * account's subscription and the running tunnel's traffic.
 */
data class DeviceUiState(
    @JvmField val connection: ConnectionState,
    @JvmField val serverSelection: ServerSelection,
    @JvmField val subscription: SubscriptionInfo?,
    @JvmField val traffic: TrafficStats?,
)

/** The chosen server ([selected], null while none is chosen) and whether the user may change it. */
data class ServerSelection(@JvmField val enabled: Boolean, @JvmField val selected: ServerConfig?)

/** The account's subscription as the home screen's badge shows it. */
data class SubscriptionInfo(@JvmField val status: SubscriptionStatus)
