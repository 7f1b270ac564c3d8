/*
 * Checks AccountEventSender's once-a-day rule for app_open and vpn_ok against BackendStandIn.
 * signIn registers and verifies an account through AccountApi to get a real session. Each
 * sendEvent then records its outcome in the "metrics" preferences under event:userId as
 * date|attempts|sent, which the assertions read.
 */
package unnamed

import android.app.Application
import com.belnenex.vpn.data.account.AccountApi
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.BackendStandIn

/** app_open and vpn_ok go to v1/events at most once a day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountEventSenderTest {
    private val standIn = BackendStandIn.start().pointAppHere()
    private val api = AccountApi(HttpClient(HttpClientBuilder()), UrlBuilder().parse(null, "https://accounts.example/").build())
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("metrics", 0)
    /**
     * Today's date in the zone the expected entries use.
     */
    private val today = LocalDate.now(ZoneId.of("Europe/Moscow")).toString()

    @After
    fun stop() = standIn.stop()

    /**
     * Registers, reads the code the backend issued, verifies it and builds a session with stamp 1,
     * matching the stamp providers below.
     */
    private fun signIn(email: String): SessionInfo = runBlocking {
        val device = DeviceInfo("device-1", "Pixel")
        api.post("v1/auth/register", AccountApi.buildLoginBody(email, "long-secret", device), ResponseDecoder(14))
        val body = buildJsonObject {
            put("email", email)
            put("code", standIn.backend.lastCode(email))
            put("device_id", device.deviceId)
            put("device_name", device.deviceName)
        }.toString()
        val signedIn = (api.postJson("v1/auth/verify", body) { AccountApi.parseSignedIn(it) } as ApiSuccess<SignedIn>).value
        SessionInfo(signedIn.account.accountId, 1L, signedIn.token)
    }

    @Test
    fun anEventIsSentOnceADay() = runBlocking {
        val session = signIn("eve@mail.example")
        val sender = AccountEventSender({ session }, { 1L }, api, prefs)
        sender.sendEvent("app_open") { true }
        sender.sendEvent("app_open") { true }
        // Two sends on one day make one attempt, delivered; the other event has no entry.
        assertEquals("$today|1|1", prefs.getString("app_open:${session.userId}", null))
        assertEquals(null, prefs.getString("vpn_ok:${session.userId}", null))
    }

    @Test
    fun undeliveredEventsAreTriedThreeTimesAndStaleSessionsNotAtAll() = runBlocking {
        val session = signIn("val@mail.example")
        var stamp = 1L
        val sender = AccountEventSender({ session }, { stamp }, api, prefs)
        standIn.stop()
        // With the backend down, four tries are recorded as three attempts and none sent.
        repeat(4) { sender.sendEvent("vpn_ok") { true } }
        assertEquals("$today|3|0", prefs.getString("vpn_ok:${session.userId}", null))
        // A stamp of 2 no longer matches the session's 1, so neither send records app_open,
        // whatever the lambda returns.
        stamp = 2L
        sender.sendEvent("app_open") { true }
        sender.sendEvent("app_open") { false }
        assertEquals(null, prefs.getString("app_open:${session.userId}", null))
    }
}
