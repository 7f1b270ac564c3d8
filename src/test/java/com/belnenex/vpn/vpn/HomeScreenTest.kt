package com.belnenex.vpn.vpn

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.os.Process
import com.belnenex.vpn.DeviceHost
import com.belnenex.vpn.MainLooperHost
import com.belnenex.vpn.TunStandIn
import com.belnenex.vpn.ui.SignedInApp
import com.belnenex.vpn.vpn.xray.XrayService
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowVpnService
import stubs.keystore.AndroidKeyStoreProvider
import stubs.server.BackendStandIn
import unnamed.SingBoxClient

/**
 * From the home screen of MainActivity, with the account's servers synced from the backend stand-in, Connect
 * takes the chosen server through the app's connection manager to its engine's service (AmneziaWG in AwgVpnService;
 * sing-box in SingBoxVpnService, with Xray for the node sing-box refuses), and the screen shows the session.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [TunStandIn::class, TunStandIn.Protect::class, TunStandIn.Detach::class])
class HomeScreenTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun cancel() = scope.cancel()

    /** A paid account's app on a device on Wi-Fi, at the home screen once the account's servers are stored. */
    private fun home(email: String): SignedInApp {
        DeviceHost.onWifi()
        DeviceHost.vpnNotAllowed()
        return SignedInApp(backend, email, paidMonths = 1).also { it.idle { screen -> screen.contains("Text \"Local node 1\"") } }
    }

    private fun choose(app: SignedInApp, server: String) {
        app.tap("Change")
        app.idle { it.contains("Text \"$server\"") }
        app.tap(server)
    }

    private fun notifications(app: SignedInApp) = app.app.getSystemService(NotificationManager::class.java)!!.activeNotifications
        .map { it.notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString() + " " + it.notification.extras.getCharSequence(Notification.EXTRA_TEXT) }

    private fun session(screen: String) = Regex("Text \"(\\d\\d:\\d\\d:\\d\\d)\"").find(screen)?.groupValues?.get(1)

    /** The screen once connected to [server]: the session's time shows when the link is confirmed, and the notification tells of it. */
    private fun connected(app: SignedInApp, server: String): String {
        val screen = app.idle { session(it) != null && notifications(app).any { n -> n.startsWith("$server Connected") } }
        assertTrue(screen, screen.contains("Text \"Connected\"") && session(screen) != null)
        assertEquals(listOf("$server Connected"), notifications(app).map { it.substringBefore(" ·") })
        return screen
    }

    private fun disconnect(app: SignedInApp) {
        app.tap("Disconnect")
        val screen = app.idle { it.contains("Text \"Disconnected\"") }
        assertTrue(screen, screen.contains("Text \"Disconnected\""))
        assertEquals(emptyList<String>(), notifications(app))
    }

    @Test
    fun anAmneziaWgServerConnectsOnceTheVpnIsAllowedAndShowsItsSession() {
        val app = home("awg@mail.example")
        choose(app, "Local node 2")
        app.tap("Connect")
        // The system asks for the VPN consent; refused, nothing connects.
        assertTrue(DeviceHost.answerConsent(app.activity, false))
        var screen = app.idle { it.contains("not granted") }
        assertTrue(screen, screen.contains("Text \"The VPN permission was not granted\""))
        assertTrue(screen, screen.contains("Text \"Disconnected\""))

        app.tap("Connect")
        assertTrue(DeviceHost.answerConsent(app.activity, true))
        // wg-go reports the handshake, then the probe through the VPN network gets through.
        val started = session(connected(app, "Local node 2"))
        // The session's time ticks with the clock.
        Thread.sleep(1_100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals(started, session(app.idle()))
        disconnect(app)
    }

    @Test
    fun proxyServersConnectThroughSingBoxAndTheNodeSingBoxRefusesThroughXray() {
        val app = home("proxy@mail.example")
        // The user allowed the VPN before.
        ShadowVpnService.setPrepareResult(null)
        choose(app, "Local VLESS")
        app.tap("Connect")
        connected(app, "Local VLESS")
        // The daily vpn_ok goes out once the app's own check of the link, made beside the manager's, gets through.
        val metrics = app.app.getSharedPreferences("metrics", 0)
        val sent = { metrics.all.any { (key, value) -> key.startsWith("vpn_ok:") && value.toString().endsWith("|1") } }
        app.idle { sent() }
        assertTrue(metrics.all.toString(), sent())
        disconnect(app)

        choose(app, "Local VLESS Xray")
        app.tap("Connect")
        connected(app, "Local VLESS Xray")
        assertNotNull(app.services.service(XrayService::class.java))
        // Two overlapping checks of the link (as the manager's and the daily vpn_ok's may be) both get the service's answer.
        val client = app.graph.singBoxClientProvider.get() as SingBoxClient
        val checks = List(2) { scope.async(start = CoroutineStart.UNDISPATCHED) { client.probe() } }
        assertEquals(listOf(true, true), MainLooperHost.await(scope.async { checks.awaitAll() }) { app.services.deliver() })
        disconnect(app)
        // The Xray process ended with its service's last unbind (the app's own did not); the next connect starts it anew.
        assertNull(app.services.service(XrayService::class.java))
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        app.tap("Connect")
        connected(app, "Local VLESS Xray")
        disconnect(app)
    }

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var probe: HttpServer

        /** Runs before Robolectric builds the application, so its HTTP client and keystore meet the stand-ins. */
        @BeforeClass
        @JvmStatic
        fun standIns() {
            backend = BackendStandIn.start().pointAppHere()
            AndroidKeyStoreProvider.install()
            probe = DeviceHost.probeServedHere()
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            backend.stop()
            probe.stop(0)
        }
    }
}
