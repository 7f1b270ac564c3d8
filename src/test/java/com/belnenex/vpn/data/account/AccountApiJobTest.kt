/*
 * Runs the account calls end to end against the local backend that BackendStandIn starts, with
 * requests sent over HTTP. accountApi builds an AccountApi on a client taken from a shared
 * builder, with its own shorter call timeout and a fixed base URL. The first test needs its steps
 * in order: register makes the backend record a code, verify needs that code, and v1/me needs the
 * token that login returns. The second test checks that a refused login keeps the server's status
 * and error string in an ApiError.
 */
package com.belnenex.vpn.data.account

import android.app.Application
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BackendStandIn
import unnamed.ApiError
import unnamed.ApiSuccess
import unnamed.BaseUrlHolder
import unnamed.DeviceInfo
import unnamed.Durations
import unnamed.HttpClient
import unnamed.HttpClientBuilder
import unnamed.JsonHolder
import unnamed.Mode
import unnamed.RequestHolder
import unnamed.ResponseDecoder
import unnamed.SignedIn
import unnamed.UrlBuilder
import unnamed.post
import unnamed.postJson
import unnamed.send

/** The account jobs (register, confirm, log in, read the account) through AccountApi against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountApiJobTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts its own backend here
     * and stops it in stop().
     */
    private val standIn = BackendStandIn.start().pointAppHere()
    private val device = DeviceInfo("device-1", "Pixel")

    @After
    fun stop() = standIn.stop()

    /** AccountApi as ServiceFactory builds it (bindings 1 to 3). */
    private fun accountApi(): AccountApi {
        // These are the shared client's settings: 15 s to connect, 20 s each to read and write,
        // and 40 s for a whole call.
        val shared = HttpClientBuilder().apply {
            connectTimeout = Durations.fromSeconds(15L)
            readTimeout = Durations.fromSeconds(20L)
            writeTimeout = Durations.fromSeconds(20L)
            callTimeout = Durations.fromSeconds(40L)
            followRedirects = false
            followSslRedirects = false
            retryOnConnectionFailure = true
            mode = Mode.DEFAULT
        }
        val builder = HttpClient(shared).newBuilder()
        // The account client starts from the shared client's builder and sets only its own call
        // timeout, 15 s in place of 40 s.
        builder.callTimeout = Durations.fromSeconds(15L)
        // The trailing slash keeps the base a directory, so the relative paths below, such as
        // "v1/auth/register", join onto it.
        val baseUrl = BaseUrlHolder(UrlBuilder().parse(null, "https://accounts.example/").build()).baseUrl
        return AccountApi(HttpClient(builder), baseUrl)
    }

    @Test
    fun registerConfirmLogInAndReadTheAccount() = runBlocking {
        val api = accountApi()
        // Register takes the same body as login: email, password and device. Only the success type
        // of the reply is checked.
        val registered = api.post("v1/auth/register", AccountApi.buildLoginBody("ann@mail.example", "long-secret", device), ResponseDecoder(14))
        assertTrue(registered is ApiSuccess)

        // The backend keeps the last code it issued for each address, so this read has to come
        // after register.
        val code = standIn.backend.lastCode("ann@mail.example")
        val verifyBody = buildJsonObject {
            put("email", "ann@mail.example")
            put("code", code)
            put("device_id", device.deviceId)
            put("device_name", device.deviceName)
        }.toString()
        val verified = api.postJson("v1/auth/verify", verifyBody) { AccountApi.parseSignedIn(it) }
        assertTrue((verified as ApiSuccess<SignedIn>).value.account.emailVerified)

        // If login fails, the cast throws and the test fails there, rather than at a later
        // assertion.
        val login = api.postJson("v1/auth/login", AccountApi.buildLoginBody("ann@mail.example", "long-secret", device)) {
            AccountApi.parseSignedIn(it)
        } as ApiSuccess<SignedIn>
        // The token from login authorizes the request, and get() makes it a GET before send wraps
        // it and decodes the account.
        val request = api.newRequest("v1/me", login.value.token)
        request.get()
        val me = api.send(RequestHolder(request)) { JsonHolder.accountFrom(it) } as ApiSuccess
        assertEquals("ann@mail.example", me.value.login)
        assertEquals("Pixel", me.value.deviceName)
        // Nothing in this test pays or applies a promo, so the account reads back without VPN
        // access.
        assertFalse(me.value.vpnAllowed)
    }

    @Test
    fun aWrongPasswordComesBackAsTheServersError() = runBlocking {
        val api = accountApi()
        // The registration reply is ignored here; the test needs only the account to exist so the
        // login can be refused.
        api.post("v1/auth/register", AccountApi.buildLoginBody("bo@mail.example", "long-secret", device), ResponseDecoder(14))
        val refused = api.postJson("v1/auth/login", AccountApi.buildLoginBody("bo@mail.example", "wrong-secret", device)) {
            AccountApi.parseSignedIn(it)
        }
        assertEquals(401, (refused as ApiError).code)
        assertEquals("invalid_credentials", refused.error)
    }
}
