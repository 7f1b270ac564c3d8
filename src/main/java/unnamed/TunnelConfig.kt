package unnamed

/**
 * A tunnel ready to start: the engine's settings text ([secret], wiped once handed over) and what
 * the VPN interface is built with. [info] holds the warnings reported with the connect.
 */
class TunnelConfig(
    @JvmField val name: String,
    @JvmField val secret: ProfileSecret,
    @JvmField val mtu: Int,
    @JvmField val addresses: List<String>,
    @JvmField val dnsServers: List<String>,
    @JvmField val routes: List<String>,
    @JvmField val info: List<Any?>,
)
