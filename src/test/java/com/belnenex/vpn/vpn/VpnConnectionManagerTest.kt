/*
 * Runs VpnConnectionManager over TunnelRouter and VpnEngine, with AwgVpnService hosted by
 * ServiceHost under Robolectric. connection() builds the graph and registers a hook that injects
 * the runtime, notifications, settings and a TunnelManager returning the same manager into each
 * AwgVpnService the host creates. The service therefore reports its tunnel back to that manager.
 * Tests run manager calls as async jobs on an IO scope and wait through await, which keeps
 * delivering main-looper work while the jobs finish. The stored settings flow, the runtime and the
 * scope are shared by the engine, the service and the tests, which is how the restart test changes
 * the resume setting and watches engine events.
 */
package com.belnenex.vpn.vpn

import android.app.Application
import android.content.Intent
import com.belnenex.vpn.BelnenexApp
import com.belnenex.vpn.DeviceHost
import com.belnenex.vpn.MainLooperHost
import com.belnenex.vpn.NativeStandIns
import com.belnenex.vpn.data.account.AccountApi
import com.belnenex.vpn.PaidAccess
import com.belnenex.vpn.ServiceHost
import com.belnenex.vpn.TunStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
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
import org.robolectric.shadows.ShadowVpnService
import unnamed.AccountEventSender
import unnamed.BackoffPolicy
import unnamed.ChainContinuation
import unnamed.CollectorStep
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
import unnamed.LinkCheck
import unnamed.NetworkMonitor
import unnamed.ProfileSecret
import unnamed.ProfileSecretCompanion
import unnamed.ProbeRepository
import unnamed.Protocol
import unnamed.Provider
import unnamed.ServerConfig
import unnamed.SessionInfo
import unnamed.StoredSettings
import unnamed.TunnelManager
import unnamed.TunnelRouter
import unnamed.TunnelStopReason
import unnamed.UrlBuilder
import unnamed.ValueProvider
import unnamed.VerifiedLink
import unnamed.VpnConnectionManager
import unnamed.VpnConnectivityProbe
import unnamed.VpnEngine
import unnamed.VpnNotifications
import unnamed.VpnRuntime
import unnamed.VpnStore
import java.time.Duration
import java.time.Instant

/** The connection manager over the engine router and the AmneziaWG engine, through AwgVpnService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [TunStandIn::class, TunStandIn.Protect::class, TunStandIn.Detach::class])
class VpnConnectionManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The engine and each injected service share this runtime; the restart test reads its events
     * to see why the engine stopped.
     */
    private val runtime = VpnRuntime()
    /**
     * With the first flag true, a restarted service resumes to p1; the restart test sets it to
     * false to check that the service then stays idle.
     */
    private val stored = MutableStateFlow(StoredSettings(true, selectedServerId = "p1"))
    /**
     * The engine and the service both read settings through this one wrapper around the stored
     * flow, so setting stored.value reaches both.
     */
    private val settings = EngineScope(ChainContinuation(stored))

    @After
    fun stop() = scope.cancel()

    /** The manager over the router and the AmneziaWG engine, as the app graph builds them, and the services' host, injecting them. */
    private fun connection(): Pair<VpnConnectionManager, ServiceHost> {
        NativeStandIns.install(app)
        DeviceHost.onWifi()
        // The user has given the VPN consent.
        ShadowVpnService.setPrepareResult(null)
        // The engine loads the CONF text for p1 through Store and checks connectivity with a real
        // HTTP client.
        val engine = VpnEngine(app, Store(CONF), settings, runtime, VpnConnectivityProbe(app, HttpClient(HttpClientBuilder())))
        // Both protocols go to the same engine; PROFILE uses AMNEZIA_WG.
        val router = TunnelRouter(mapOf(Protocol.AMNEZIA_WG to engine, Protocol.WIREGUARD to engine), scope)
        // A 300 ms base delay keeps the first reconnect after a tunnel failure short.
        val manager = VpnConnectionManager(
            router, Store(CONF), PaidAccess.manager(app), ProbeRepository(app),
            NetworkMonitor(app, scope), scope, BackoffPolicy(base = Duration.ofMillis(300)),
        )
        // Called for each service the host creates; only an AwgVpnService is injected, and
        // injected is set last, after all its fields.
        val host = ServiceHost(app) { service ->
            (service as? AwgVpnService)?.let {
                it.runtime = runtime
                it.notifications = VpnNotifications(app)
                it.stateStore = settings
                it.tunnelManager = TunnelManager { manager }
                it.injected = true
            }
        }
        return manager to host
    }

    /**
     * Waits for the job while deliver() runs service starts and callbacks on the main looper,
     * which the job may be waiting on.
     */
    private fun <T> ServiceHost.await(deferred: Deferred<T>): T = MainLooperHost.await(deferred) { deliver() }

    /**
     * Throws a NullPointerException if no AwgVpnService is running.
     */
    private fun ServiceHost.service() = service(AwgVpnService::class.java)!!

    /** The system starts the service again: after the app's process died (no action), or as the always-on VPN. */
    private fun ServiceHost.restart(action: String? = null) {
        // Drops the earlier recorded service starts, so the deliver() below handles only this
        // restart.
        shadowOf(app).clearStartedServices()
        // A null action stands for the restart after the process died; the always-on start passes
        // VpnService's service interface action.
        app.startService(Intent(app, AwgVpnService::class.java).setAction(action))
        deliver()
    }

    @Test
    fun connectsAndReconnectsWithBackoffAfterATunnelFailure() {
        val (manager, host) = connection()
        // connect returns ConnectStarted at once; the tunnel comes up later, so the connected
        // state is awaited separately.
        assertEquals(ConnectStarted, host.await(scope.async { manager.connect("p1") }))
        val connected = host.await(scope.async { manager.state.first { it is ConnectedState } }) as ConnectedState
        assertEquals("p1", connected.profile.id)

        // The tunnel dies (the handshake watchdog's verdict): the manager retries after the first backoff step.
        host.service().shutdownTunnel(TunnelStopReason.TunnelFailed)
        // After TunnelFailed the manager is expected to enter Connecting with phase Reconnecting
        // and attempt 1, then connect again after the 300 ms step.
        val retrying = host.await(scope.async { manager.state.first { it is Connecting } }) as Connecting
        assertEquals(ConnectPhase.Reconnecting, retrying.phase)
        assertEquals(1, retrying.attempt)
        host.await(scope.async { manager.state.first { it is ConnectedState } })

        host.await(scope.async { manager.disconnect() })
        // After a user disconnect the state is Idle with reason UserRequested.
        assertEquals(IdleState(DisconnectReason.UserRequested), manager.state.value)
        // Once the tunnel is down the service may already have ended; either way no tunnel is left.
        assertTrue(host.service(AwgVpnService::class.java)?.tunnel == null)
    }

    @Test
    fun aRestartedServiceResumesToThePreferredServerUnlessTheUserTurnedThatOffButAlwaysOnDoes() {
        val (manager, host) = connection()
        // No connect() call is made: with the stored flag on, the plain restart alone brings p1
        // up.
        host.restart()
        val connected = host.await(scope.async { manager.state.first { it is ConnectedState } }) as ConnectedState
        assertEquals("p1", connected.profile.id)
        host.await(scope.async { manager.disconnect() })

        // Turns resuming off but keeps p1 selected, so only the flag differs.
        stored.value = StoredSettings(false, selectedServerId = "p1")
        // Started undispatched so that it is already collecting runtime.events when the restart
        // below stops the engine.
        val stopped = scope.async(start = CoroutineStart.UNDISPATCHED) { runtime.events.first { it is EngineStoppedEvent } }
        host.restart()
        // The restarted service stops the engine with ProcessRestarted, and the manager keeps its
        // earlier user-requested idle state.
        assertEquals(TunnelStopReason.ProcessRestarted, (host.await(stopped) as EngineStoppedEvent).reason)
        assertEquals(IdleState(DisconnectReason.UserRequested), manager.state.value)

        // The system's always-on start connects all the same.
        host.restart("android.net.VpnService")
        host.await(scope.async { manager.state.first { it is ConnectedState } })
    }

    @Test
    fun aConnectionThatGetsThroughSendsTheDailyVpnOkEvent() {
        // Serves the connectivity probe for this test; it is stopped at the end with no grace
        // period.
        val probe = DeviceHost.probeServedHere()
        val (manager, host) = connection()
        host.await(scope.async { manager.connect("p1") })
        // Waits until the connection reports a VerifiedLink whose check is the reachability check.
        host.await(scope.async { manager.state.first { ((it as? ConnectedState)?.link as? VerifiedLink)?.kind == LinkCheck.ReachabilityCheck } })

        // The app's VPN observer hears the tunnel is up: the event goes out once the manager's probe (probeInternet) passes.
        val prefs = app.getSharedPreferences("metrics", 0)
        // The base URL points at a local port where nothing answers, so each post fails.
        val backend = AccountApi(HttpClient(HttpClientBuilder()), UrlBuilder().parse(null, "https://127.0.0.1:9/").build())
        // The session has stamp 1 and the stamp provider also returns 1, so the session counts as
        // current.
        val sender = AccountEventSender({ SessionInfo("account-1", 1L, "token-1") }, { 1L }, backend, prefs)
        // The app object hands the manager to the event collector through its vpn provider.
        val belnenex = BelnenexApp().apply { vpn = Provider.wrap(object : ValueProvider { override fun get() = manager }) }
        host.await(scope.async {
            // Reports the tunnel as up, which makes the collector try the vpn_ok event.
            CollectorStep(scope, sender, belnenex).emit(true)
            // The backend is unreachable here: the attempt is counted, not marked sent.
            while (prefs.getString("vpn_ok:account-1", null) == null) delay(20)
        })
        // The entry reads date|attempts|sent: one attempt, not sent.
        assertTrue(prefs.getString("vpn_ok:account-1", null)!!.endsWith("|1|0"))
        probe.stop(0)
    }

    /**
     * Serves PROFILE and its secret only for id p1; any other id gives null.
     */
    class Store(private val conf: String) : VpnStore {
        override suspend fun fetchProfile(id: String): ServerConfig? = PROFILE.takeIf { it.id == id }

        override suspend fun loadProfile(id: String): ProfileSecret? = if (id == PROFILE.id) ProfileSecretCompanion.of(conf) else null
    }

    companion object {
        /**
         * Profile p1 "Office", AmneziaWG on port 51820, with no extra options and epoch
         * timestamps.
         */
        val PROFILE = ServerConfig(
            "p1", "Office", null, Protocol.AMNEZIA_WG, true, "127.0.0.1", 51820, null, null, null,
            emptyList(), emptyList(), emptyList(), null, null, null, null, null, false, false,
            emptySet(), emptySet(), Instant.EPOCH, Instant.EPOCH,
        )

        /**
         * An AmneziaWG config with the junk-packet settings Jc, Jmin and Jmax and one peer on the
         * profile's port, whose AllowedIPs route all IPv4 traffic.
         */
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
