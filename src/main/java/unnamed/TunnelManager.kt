package unnamed

/** The connection manager, made when first asked for (the VPN service resumes through it). */
fun interface TunnelManager {
    fun get(): VpnConnectionManager
}
