package com.belnenex.vpn.vpn

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.belnenex.vpn.NativeStandIns
import com.belnenex.vpn.PaidAccess
import com.belnenex.vpn.TunStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService
import unnamed.BackoffPolicy
import unnamed.ChainContinuation
import unnamed.ConnectPhase
import unnamed.ConnectStarted
import unnamed.ConnectedState
import unnamed.Connecting
import unnamed.DisconnectReason
import unnamed.EngineStoppedEvent
import unnamed.EngineScope
import unnamed.HttpClient
import unnamed.HttpClientBuilder
import unnamed.IdleState
import unnamed.NetworkMonitor
import unnamed.ProbeRepository
import unnamed.Protocol
import unnamed.StoredSettings
import unnamed.TunnelRouter
import unnamed.TunnelStopReason
import unnamed.VpnConnectionManager
import unnamed.VpnConnectivityProbe
import unnamed.VpnEngine
import unnamed.VpnRuntime
import java.time.Duration

/** V4: the connection manager over the engine router and the AmneziaWG engine, through AwgVpnService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [TunStandIn::class, TunStandIn.Protect::class, TunStandIn.Detach::class])
class VpnConnectionManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val runtime = VpnRuntime()
    private val stored = MutableStateFlow(StoredSettings(true, selectedServerId = "p1"))
    private val settings = EngineScope(ChainContinuation(stored))

    @After
    fun stop() = scope.cancel()

    /** The manager over the router and the AmneziaWG engine, as the app graph builds them, and the service's host. */
    private fun connection(): Pair<VpnConnectionManager, AwgServiceHost> {
        NativeStandIns.install(app)
        onWifi(app)
        // The user has given the VPN consent.
        ShadowVpnService.setPrepareResult(null)
        val engine = VpnEngine(app, AwgVpnServiceTest.Store(AwgVpnServiceTest.CONF), settings, runtime, VpnConnectivityProbe(app, HttpClient(HttpClientBuilder())))
        val router = TunnelRouter(mapOf(Protocol.AMNEZIA_WG to engine, Protocol.WIREGUARD to engine), scope)
        val manager = VpnConnectionManager(
            router, AwgVpnServiceTest.Store(AwgVpnServiceTest.CONF), PaidAccess.manager(app), ProbeRepository(app),
            NetworkMonitor(app, scope), scope, BackoffPolicy(base = Duration.ofMillis(300)),
        )
        val host = AwgServiceHost(app, runtime, settings) { manager }

        return manager to host
    }

    @Test
    fun connectsAndReconnectsWithBackoffAfterATunnelFailure() {
        val (manager, host) = connection()
        assertEquals(ConnectStarted, host.await(scope.async { manager.connect("p1") }))
        val connected = host.await(scope.async { manager.state.first { it is ConnectedState } }) as ConnectedState
        assertEquals("p1", connected.profile.id)

        // The tunnel dies (the handshake watchdog's verdict): the manager retries after the first backoff step.
        host.service().shutdownTunnel(TunnelStopReason.TunnelFailed)
        val retrying = host.await(scope.async { manager.state.first { it is Connecting } }) as Connecting
        assertEquals(ConnectPhase.Reconnecting, retrying.phase)
        assertEquals(1, retrying.attempt)
        host.await(scope.async { manager.state.first { it is ConnectedState } })

        host.await(scope.async { manager.disconnect() })
        assertEquals(IdleState(DisconnectReason.UserRequested), manager.state.value)
        assertTrue(host.service().tunnel == null)
    }

    @Test
    fun aRestartedServiceResumesToThePreferredServerUnlessTheUserTurnedThatOffButAlwaysOnDoes() {
        val (manager, host) = connection()
        host.restart()
        val connected = host.await(scope.async { manager.state.first { it is ConnectedState } }) as ConnectedState
        assertEquals("p1", connected.profile.id)
        host.await(scope.async { manager.disconnect() })

        stored.value = StoredSettings(false, selectedServerId = "p1")
        val stopped = scope.async(start = CoroutineStart.UNDISPATCHED) { runtime.events.first { it is EngineStoppedEvent } }
        host.restart()
        assertEquals(TunnelStopReason.ProcessRestarted, (host.await(stopped) as EngineStoppedEvent).reason)
        assertEquals(IdleState(DisconnectReason.UserRequested), manager.state.value)

        // The system's always-on start connects all the same.
        host.restart("android.net.VpnService")
        host.await(scope.async { manager.state.first { it is ConnectedState } })
    }

    companion object {
        /** Host step: the device's default network is a Wi-Fi network with internet. */
        fun onWifi(app: Application) {
            val manager = app.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        }
    }
}
