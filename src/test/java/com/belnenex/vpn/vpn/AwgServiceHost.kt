package com.belnenex.vpn.vpn

import android.app.Application
import android.content.Intent
import com.belnenex.vpn.MainLooperHost
import kotlinx.coroutines.Deferred
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import unnamed.EngineScope
import unnamed.TunnelManager
import unnamed.VpnNotifications
import unnamed.VpnRuntime

/**
 * Host step: Robolectric records the intents the app starts services with; this delivers those for
 * AwgVpnService to one service instance, injected as the app graph would inject it.
 */
class AwgServiceHost(
    private val app: Application,
    private val runtime: VpnRuntime,
    private val settings: EngineScope,
    private val manager: TunnelManager? = null,
) {
    var controller: ServiceController<AwgVpnService>? = null
    private var startId = 0

    fun service(): AwgVpnService = controller!!.get()

    /** Delivers the intents started so far. */
    fun pump() {
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className != AwgVpnService::class.java.name) continue
            val current = controller ?: Robolectric.buildService(AwgVpnService::class.java, intent).also {
                val service = it.get()
                service.runtime = runtime
                service.notifications = VpnNotifications(app)
                service.stateStore = settings
                service.tunnelManager = manager
                service.injected = true
                it.create()
                controller = it
            }
            current.withIntent(intent).startCommand(0, ++startId)
        }
    }

    /** The system starts the service again: after the app's process died (no action), or as the always-on VPN. */
    fun restart(action: String? = null) {
        shadowOf(app).clearStartedServices()
        app.startService(Intent(app, AwgVpnService::class.java).setAction(action))
        pump()
    }

    /** Delivers service intents until [deferred] completes. */
    fun <T> await(deferred: Deferred<T>): T = MainLooperHost.await(deferred) { pump() }
}
