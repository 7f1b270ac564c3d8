package com.belnenex.vpn.vpn

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import com.belnenex.vpn.NativeStandIns
import com.belnenex.vpn.TunStandIn
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ChainContinuation
import unnamed.EngineScope
import unnamed.HttpClient
import unnamed.HttpClientBuilder
import unnamed.EngineStarted
import unnamed.EngineStoppedEvent
import unnamed.Handshake
import unnamed.ProfileSecret
import unnamed.ProfileSecretCompanion
import unnamed.Protocol
import unnamed.ServerConfig
import unnamed.StoredSettings
import unnamed.TunnelStopReason
import unnamed.VpnConnectivityProbe
import unnamed.VpnEngine
import unnamed.VpnRuntime
import unnamed.VpnStore

/** V1: the AmneziaWG engine through AwgVpnService and the wg-go stand-in, with its foreground notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [TunStandIn::class, TunStandIn.Protect::class, TunStandIn.Detach::class])
class AwgVpnServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val runtime = VpnRuntime()
    private val settings = EngineScope(ChainContinuation(flowOf(StoredSettings(true, dnsServers = listOf("10.9.0.1")))))
    private val host = AwgServiceHost(app, runtime, settings)

    @After
    fun stop() = scope.cancel()

    @Test
    fun connectsThroughTheServiceSeesTheHandshakeAndDisconnects() {
        NativeStandIns.install(app)
        val engine = VpnEngine(app, Store(CONF), settings, runtime, VpnConnectivityProbe(app, HttpClient(HttpClientBuilder())))
        val handshake = scope.async(start = CoroutineStart.UNDISPATCHED) { engine.events.first { it is Handshake } }

        val started = host.await(scope.async { engine.start(PROFILE) })
        assertTrue(started.toString(), started is EngineStarted)
        host.await(handshake)
        assertEquals(runtime.activeTunnel, host.service().tunnel)
        // While it runs the service is in the foreground; after the handshake its notification tells so.
        assertEquals("Office", shadowOf(host.service()).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        host.await(scope.async {
            while (notifications.getNotification(1001)?.extras?.getString(Notification.EXTRA_TEXT)?.startsWith("Connected") != true) delay(20)
        })

        val stopped = scope.async(start = CoroutineStart.UNDISPATCHED) { engine.events.first { it is EngineStoppedEvent } }
        host.await(scope.async { engine.stop() })
        assertEquals(TunnelStopReason.StoppedByUser, (host.await(stopped) as EngineStoppedEvent).reason)
        assertNull(runtime.activeTunnel)
        assertTrue(shadowOf(host.service()).isForegroundStopped)
    }

    class Store(private val conf: String) : VpnStore {
        override suspend fun fetchProfile(id: String): ServerConfig? = PROFILE.takeIf { it.id == id }

        override suspend fun loadProfile(id: String): ProfileSecret? = if (id == PROFILE.id) ProfileSecretCompanion.of(conf) else null
    }

    companion object {
        val PROFILE = ServerConfig(
            "p1", "Office", null, Protocol.AMNEZIA_WG, true, "127.0.0.1", 51820, null, null, null,
            emptyList(), emptyList(), emptyList(), null, null, null, null, null, false, false,
            emptySet(), emptySet(), Instant.EPOCH, Instant.EPOCH,
        )

        val CONF = """
            [Interface]
            PrivateKey = YWFhYWFhYWFhYWFhYWFhYWFhYWFhYWFhYWFhYWFhYWE=
            Address = 10.9.0.2/32
            Jc = 4
            Jmin = 40
            Jmax = 70

            [Peer]
            PublicKey = YmJiYmJiYmJiYmJiYmJiYmJiYmJiYmJiYmJiYmJiYmI=
            Endpoint = 127.0.0.1:51820
            AllowedIPs = 0.0.0.0/0
            PersistentKeepalive = 25
        """.trimIndent()
    }
}
