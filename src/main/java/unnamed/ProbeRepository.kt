package unnamed

import android.content.Context
import android.net.VpnService

/** The app's standing with the system VPN service, asked through the app's context. */
class ProbeRepository(private val context: Context) : VpnContext {
    override fun hasPermission(): Boolean = VpnService.prepare(context) == null
}
