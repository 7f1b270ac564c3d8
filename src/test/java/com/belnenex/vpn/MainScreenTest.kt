/*
 * Checks that a signed-in MainActivity opens on the VPN tab and that the bottom tabs switch to the
 * profile and back. Before the activity is built, the test registers an account, verifies it with
 * the code the backend recorded and hands the result to AccountSessionManager, so the activity
 * starts past the log-in step. The text Disconnected marks the VPN tab's content. The backend and
 * keystore provider are installed once per class, before the application exists.
 */
package com.belnenex.vpn

import android.os.Looper
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.belnenex.vpn.data.account.AccountApi
import stubs.keystore.AndroidKeyStoreProvider
import stubs.server.BackendStandIn
import unnamed.AccountSessionManager
import unnamed.ApiSuccess
import unnamed.AppGraph
import unnamed.ComposeHost
import unnamed.DeviceInfo
import unnamed.ResponseDecoder
import unnamed.SignedIn
import unnamed.UiNode
import unnamed.post
import unnamed.postJson

/** Signed in, MainActivity shows the bottom tabs over the NavHost; they switch between the VPN tab and the profile. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun theTabsSwitchBetweenTheVpnTabAndTheProfile() {
        val app = RuntimeEnvironment.getApplication() as BelnenexApp
        // Installed before the activity is built, as in the other screen tests.
        NativeStandIns.install(app)
        val graph = app.generatedComponent() as AppGraph
        val api = graph.apiClientProvider.get() as AccountApi
        val device = DeviceInfo("device-1", "Pixel")
        runBlocking {
            api.post("v1/auth/register", AccountApi.buildLoginBody("ada@mail.example", "long-secret", device), ResponseDecoder(14))
            // The verify body is built as JSON and also carries device_name.
            val body = buildJsonObject {
                put("email", "ada@mail.example")
                put("code", backend.backend.lastCode("ada@mail.example"))
                put("device_id", device.deviceId)
                put("device_name", device.deviceName)
            }.toString()
            @Suppress("UNCHECKED_CAST")
            val signedIn = (api.postJson("v1/auth/verify", body) { AccountApi.parseSignedIn(it) } as ApiSuccess<SignedIn>).value
            (graph.accountSessionManagerProvider.get() as AccountSessionManager).signIn(signedIn.account, signedIn.token, false)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A lambda, so each check reads the tree after the latest recomposition.
        val screen = { ComposeHost.of(activity)!!.screen() }
        // The VPN tab is selected on opening and shows the disconnected state.
        assertTrue(screen().print(), tab(screen(), "VPN")!!.selected)
        assertTrue(screen().print(), screen().print().contains("Text \"Disconnected\""))

        assertTrue(screen().print(), screen().click("Profile"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen().print(), tab(screen(), "Profile")!!.selected)
        assertFalse(screen().print(), tab(screen(), "VPN")!!.selected)
        // Selecting Profile replaces the VPN content, so Disconnected leaves the printed tree.
        assertFalse(screen().print(), screen().print().contains("Text \"Disconnected\""))

        assertTrue(screen().click("VPN"))
        shadowOf(Looper.getMainLooper()).idle()
        // Back on the VPN tab, its content shows again.
        assertTrue(screen().print(), screen().print().contains("Text \"Disconnected\""))
    }

    /** The tab with this label (the profile screen's title reads as its tab does). */
    private fun tab(screen: UiNode, label: String): UiNode? =
        if (screen.role == "Tab" && screen.label() == label) screen else screen.children.firstNotNullOfOrNull { tab(it, label) }

    companion object {
        private lateinit var backend: BackendStandIn

        /** Runs before Robolectric builds the application, so its HTTP client and keystore meet the stand-ins. */
        @BeforeClass
        @JvmStatic
        fun standIns() {
            // Must run before Robolectric creates the application, so its HTTP client and keystore
            // are built against the backend and the provider.
            backend = BackendStandIn.start().pointAppHere()
            AndroidKeyStoreProvider.install()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.stop()
    }
}
