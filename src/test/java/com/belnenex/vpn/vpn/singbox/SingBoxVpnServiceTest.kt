package com.belnenex.vpn.vpn.singbox

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.belnenex.vpn.MainLooperHost
import com.belnenex.vpn.NativeStandIns
import com.belnenex.vpn.TunStandIn
import com.belnenex.vpn.vpn.VpnConnectionManagerTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import unnamed.EngineSettings
import unnamed.EngineStoppedEvent
import unnamed.SingBoxClient
import unnamed.Started
import unnamed.TunnelReady
import unnamed.TunnelStopReason
import unnamed.VpnNotifications
import java.net.ServerSocket

/** V2: the sing-box client through SingBoxVpnService and the libbox stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [TunStandIn::class, TunStandIn.Protect::class, TunStandIn.Detach::class])
class SingBoxVpnServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var controller: ServiceController<SingBoxVpnService>
    private var startId = 0

    @After
    fun stop() = scope.cancel()

    /** Host step: the service's start intents and binds reach one running instance, injected as the app graph would. */
    private fun host() {
        controller = Robolectric.buildService(SingBoxVpnService::class.java)
        controller.get().notifications = VpnNotifications(app)
        controller.create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SingBoxVpnService::class.java), controller.get().onBind(Intent()),
        )
    }

    private fun deliverIntents() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className == SingBoxVpnService::class.java.name) {
                controller.withIntent(intent).startCommand(0, ++startId)
            }
        }
    }

    @Test
    fun connectsThroughTheServiceAndDisconnects() {
        NativeStandIns.install(app)
        VpnConnectionManagerTest.onWifi(app)
        host()
        val proxy = ServerSocket(0)
        val config = """{"log":{"level":"warn"},"inbounds":[{"type":"tun","tag":"tun-in","address":["172.19.0.1/30"],
            "mtu":1400,"auto_route":true}],"outbounds":[{"type":"socks","tag":"proxy","server":"127.0.0.1",
            "server_port":${proxy.localPort},"version":"5"}],"route":{"final":"proxy","auto_detect_interface":true}}"""
        val settings = EngineSettings()
        val client = SingBoxClient(app, settings)
        val ready = scope.async(start = CoroutineStart.UNDISPATCHED) { settings.events.first { it is TunnelReady } }

        assertEquals(Started, MainLooperHost.await(scope.async { client.start("Office", config, null) }) { deliverIntents() })
        MainLooperHost.await(ready) { deliverIntents() }
        assertTrue(controller.get().currentSession.tunnelRef.get() != null)

        val stopped = scope.async(start = CoroutineStart.UNDISPATCHED) { settings.events.first { it is EngineStoppedEvent } }
        client.requestDisconnect()
        val event = MainLooperHost.await(stopped) { deliverIntents() } as EngineStoppedEvent
        assertEquals(TunnelStopReason.StoppedByUser, event.reason)
        assertEquals(0L, client.sessionTracker.sessionId)
        proxy.close()
    }
}
