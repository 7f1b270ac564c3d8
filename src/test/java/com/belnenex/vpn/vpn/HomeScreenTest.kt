package com.belnenex.vpn.vpn

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.belnenex.vpn.NativeStandIns
import com.belnenex.vpn.PaidAccess
import com.belnenex.vpn.TunStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import unnamed.BackoffPolicy
import unnamed.ChainContinuation
import unnamed.ComponentActivityOwner
import unnamed.ComposeHost
import unnamed.ConnectedState
import unnamed.CreationExtras
import unnamed.DeviceViewModel
import unnamed.EngineScope
import unnamed.HomeArgs
import unnamed.HttpClient
import unnamed.HttpClientBuilder
import unnamed.NetworkMonitor
import unnamed.NotificationKind
import unnamed.PendingCheck
import unnamed.ProfileRecord
import unnamed.ProbeRepository
import unnamed.Protocol
import unnamed.RouteContent
import unnamed.StoredSettings
import unnamed.TunnelRouter
import unnamed.ViewModelFactory
import unnamed.VpnConnectionManager
import unnamed.VpnConnectivityProbe
import unnamed.VpnEngine
import unnamed.VpnRuntime

/**
 * V5: the home screen shows the chosen server while disconnected; its Connect starts a connection
 * through the app's connection manager and the AmneziaWG engine, and the screen shows it connected
 * with the session's duration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [TunStandIn::class, TunStandIn.Protect::class, TunStandIn.Detach::class])
class HomeScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val runtime = VpnRuntime()
    private val stored = MutableStateFlow(StoredSettings(true, selectedServerId = "p1"))
    private val settings = EngineScope(ChainContinuation(stored))
    private val servers = MutableStateFlow<List<ProfileRecord>>(emptyList())

    @After
    fun stop() = scope.cancel()

    /** Test host: the home route in a Compose host; its view models come from [factory]. */
    class HomeHost : ComponentActivityOwner() {
        override fun getDefaultViewModelProviderFactory(): ViewModelFactory = factory!!

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val messages = HomeArgs()
            // The home destination as the app's NavHost composes it (the route's screen and its messages).
            val content: (Any?, Any?) -> Any? = { composer, _ -> RouteContent(null, messages, 0).invoke(null, composer, 0) }
            setContentView(ComposeHost(this).apply { setContent(content) })
        }

        companion object {
            var factory: ViewModelFactory? = null
        }
    }

    /** The home route in its test host, over the manager and the AmneziaWG engine as the app graph builds them. */
    private fun home(): Pair<HomeHost, Pair<VpnConnectionManager, AwgServiceHost>> {
        NativeStandIns.install(app)
        VpnConnectionManagerTest.onWifi(app)
        val store = AwgVpnServiceTest.Store(AwgVpnServiceTest.CONF)
        val engine = VpnEngine(app, store, settings, runtime, VpnConnectivityProbe(app, HttpClient(HttpClientBuilder())))
        val router = TunnelRouter(mapOf(Protocol.AMNEZIA_WG to engine, Protocol.WIREGUARD to engine), scope)
        val access = PaidAccess.manager(app)
        val manager = VpnConnectionManager(
            router, store, access, ProbeRepository(app), NetworkMonitor(app, scope), scope, BackoffPolicy(),
        )
        val host = AwgServiceHost(app, runtime, settings) { manager }
        HomeHost.factory = object : ViewModelFactory {
            override fun create(modelClass: Class<*>, extras: CreationExtras): Any =
                DeviceViewModel(manager, ChainContinuation(stored), store, access, servers)
        }
        val activity = Robolectric.buildActivity(HomeHost::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to (manager to host)
    }

    /** Host step: the connect's first steps run on the main looper between the app's background work. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    @Test
    fun connectsToTheChosenServerFromTheHomeScreen() {
        // The user has given the VPN consent; the reachability probe's address is on this machine.
        ShadowVpnService.setPrepareResult(null)
        val probe = VpnConnectionManagerTest.probeServedHere()
        val (activity, parts) = home()
        val (manager, host) = parts
        val before = ComposeHost.of(activity).screen().print()
        assertTrue(before, before.contains("Text \"Disconnected\""))
        assertTrue(before, before.contains("Text \"Office\""))

        assertTrue(ComposeHost.of(activity).screen().click("Connect"))
        // The AmneziaWG engine reports its handshake, then the probe through the VPN network gets through.
        host.await(scope.async { manager.state.first { ((it as? ConnectedState)?.link as? NotificationKind)?.kind == PendingCheck.ReachabilityCheck } })
        shadowOf(Looper.getMainLooper()).idle()
        val after = ComposeHost.of(activity).screen().print()
        assertTrue(after, after.contains("Text \"Connected\""))
        assertTrue(after, Regex("Text \"\\d\\d:\\d\\d:\\d\\d\"").containsMatchIn(after))
        probe.stop(0)
    }

    @Test
    fun connectAsksForTheVpnConsentFirst() {
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        // Auto: no server chosen, so the connect takes Auto's pick from the stored servers.
        stored.value = StoredSettings(true)
        servers.value = listOf(ProfileRecord("p1", "s1", "k1", "Office", "AMNEZIA_WG", true, "127.0.0.1", 51820, null, null, null,
            "[]", "[]", "[]", null, null, null, "UNCHECKED", null, null, true, false, false, "[]", "[]", 1L, 2L))
        val (activity, parts) = home()
        val (manager, host) = parts
        assertTrue(ComposeHost.of(activity).screen().click("Connect"))
        settle()
        val refused = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(refused.intent, Activity.RESULT_CANCELED, null)
        settle()
        val screen = ComposeHost.of(activity).screen().print()
        assertTrue(screen, screen.contains("Text \"The VPN permission was not granted\""))
        assertTrue(screen, screen.contains("Text \"Disconnected\""))

        assertTrue(ComposeHost.of(activity).screen().click("Connect"))
        settle()
        val granted = shadowOf(activity).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(granted.intent, Activity.RESULT_OK, null)
        host.await(scope.async { manager.state.first { it is ConnectedState } })
    }
}
