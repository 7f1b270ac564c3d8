package com.belnenex.vpn.ui

import com.belnenex.vpn.BelnenexApp
import com.belnenex.vpn.MainActivity
import com.belnenex.vpn.NativeStandIns
import com.belnenex.vpn.ServiceHost
import com.belnenex.vpn.data.account.AccountApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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

/**
 * Host step: the app signed in against the backend stand-in (a new account at [email]; with [paidMonths], a promo account
 * the test's own promo code gives that access), then MainActivity driven as a user would: tap labels, type into fields, go back;
 * the services the app starts and binds run as [ServiceHost] hosts them.
 */
class SignedInApp(backend: BackendStandIn, email: String, paidMonths: Int = 0) {
    val app = RuntimeEnvironment.getApplication() as BelnenexApp
    val graph = app.generatedComponent() as AppGraph
    val services = ServiceHost(app)
    val activity: MainActivity

    init {
        NativeStandIns.install(app)
        val api = graph.apiClientProvider.get() as AccountApi
        val device = DeviceInfo("device-1", "Pixel")
        val signedIn = runBlocking {
            val body = if (paidMonths > 0) {
                backend.backend.addPromoCode("TEST-$paidMonths", paidMonths)
                buildJsonObject {
                    put("code", "TEST-$paidMonths")
                    put("device_id", device.deviceId)
                    put("device_name", device.deviceName)
                }.toString()
            } else {
                api.post("v1/auth/register", AccountApi.buildLoginBody(email, "long-secret", device), ResponseDecoder(14))
                buildJsonObject {
                    put("email", email)
                    put("code", backend.backend.lastCode(email))
                    put("device_id", device.deviceId)
                    put("device_name", device.deviceName)
                }.toString()
            }
            @Suppress("UNCHECKED_CAST")
            (api.postJson(if (paidMonths > 0) "v1/auth/promo-register" else "v1/auth/verify", body) { AccountApi.parseSignedIn(it) }
                as ApiSuccess<SignedIn>).value
        }
        runBlocking { (graph.accountSessionManagerProvider.get() as AccountSessionManager).signIn(signedIn.account, signedIn.token, false) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    fun screen(): UiNode = ComposeHost.of(activity)!!.screen()

    /** Runs the main looper's work, letting the app's background work (its HTTP calls, the database) land in between. */
    fun idle(until: (String) -> Boolean = { true }): String {
        val deadline = System.currentTimeMillis() + 20_000
        do {
            repeat(5) {
                services.idle()
                Thread.sleep(10)
            }
        } while (!until(screen().print()) && System.currentTimeMillis() < deadline)
        return screen().print()
    }

    fun tap(label: String): String {
        check(screen().click(label)) { "no \"$label\" on\n" + screen().print() }
        return idle()
    }

    fun type(label: String, text: String): String {
        check(screen().type(label, text)) { "no field \"$label\" on\n" + screen().print() }
        return idle()
    }
}
