package unnamed

import android.net.VpnService
import android.os.ParcelFileDescriptor

/** Builds the VPN interface of an AmneziaWG tunnel. */
object TunnelSessionCompanion {
    /**
     * Null when the system refuses the interface (the app is not the prepared VPN). A malformed
     * address or route throws IllegalArgumentException.
     */
    @JvmStatic
    fun establish(service: VpnService, config: TunnelConfig): ParcelFileDescriptor? {
        val builder = service.Builder().setSession(config.name).setMtu(config.mtu)
        for (address in config.addresses) {
            val (ip, prefix) = cidr(address)
            builder.addAddress(ip, prefix)
        }
        for (route in config.routes) {
            val (ip, prefix) = cidr(route)
            builder.addRoute(ip, prefix)
        }
        for (server in config.dnsServers) {
            builder.addDnsServer(server)
        }
        return builder.establish()
    }

    private fun cidr(text: String): Pair<String, Int> {
        val ip = text.substringBefore('/')
        val prefix = text.substringAfter('/', "").ifEmpty { if (':' in ip) "128" else "32" }.toIntOrNull()
            ?: throw IllegalArgumentException("not an address: $text")
        return ip to prefix
    }
}
