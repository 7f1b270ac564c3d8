package unnamed

import android.net.Network
import java.net.InetAddress
import okhttp3.Dns

/** Resolves names on one network (the VPN's), so a probe's lookups go where its sockets go. */
class NetworkDns(private val network: Network) : Dns {
    override fun lookup(hostname: String): List<InetAddress> = network.getAllByName(hostname).toList()
}
