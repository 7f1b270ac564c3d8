package com.belnenex.vpn

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.belnenex.vpn.data.account.AccountApi
import stubs.keystore.AndroidKeyStoreProvider
import stubs.server.BackendStandIn
import unnamed.AccountSessionManager
import unnamed.ApiSuccess
import unnamed.AppGraph
import unnamed.DeviceInfo
import unnamed.RequestBodyFactory
import unnamed.RequestHolder
import unnamed.ResponseDecoder
import unnamed.SignedIn
import unnamed.post
import unnamed.postJson
import unnamed.send

/** D1: once an account with paid access signs in, the app's start-up sync stores its proxy and AWG subscriptions in belnenex.db. */
@RunWith(RobolectricTestRunner::class)
class AccountSyncTest {
    private val app = RuntimeEnvironment.getApplication() as BelnenexApp
    private val graph = app.generatedComponent() as AppGraph
    private val api = graph.apiClientProvider.get() as AccountApi
    private val device = DeviceInfo("device-1", "Pixel")

    private fun signedIn(path: String, body: String) = runBlocking {
        @Suppress("UNCHECKED_CAST")
        (api.postJson(path, body) { AccountApi.parseSignedIn(it) } as ApiSuccess<SignedIn>).value
    }

    /** Pays a month through a top-up invoice that the test itself marks paid. */
    private fun payAMonth(token: String) = runBlocking {
        val request = api.newRequest("v1/balance/topups", token)
        request.method("POST", RequestBodyFactory.create("{\"months\":1}", AccountApi.JSON_MEDIA_TYPE))
        val invoice = (api.send(RequestHolder(request)) { it } as ApiSuccess<String>).value
        backend.backend.markInvoicePaid(Json.parseToJsonElement(invoice).jsonObject["invoice_id"]!!.jsonPrimitive.content)
    }

    /** Each stored subscription's URL with its number of stored servers and sealed secrets. */
    private fun stored(): Map<String, Pair<Int, Int>> {
        val path = app.getDatabasePath("belnenex.db")
        if (!path.exists()) return emptyMap()
        SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(
                "SELECT s.url, COUNT(p.id), COUNT(x.profile_id) FROM subscriptions s LEFT JOIN profiles p ON p.subscription_id = s.id " +
                    "LEFT JOIN profile_secrets x ON x.profile_id = p.id GROUP BY s.id", null,
            ).use { rows ->
                val result = HashMap<String, Pair<Int, Int>>()
                while (rows.moveToNext()) result[rows.getString(0)] = rows.getInt(1) to rows.getInt(2)
                return result
            }
        }
    }

    @Test
    fun thePaidAccountsProxyAndAwgSubscriptionsAreStored() {
        NativeStandIns.install(app)
        runBlocking { api.post("v1/auth/register", AccountApi.buildLoginBody("dee@mail.example", "long-secret", device), ResponseDecoder(14)) }
        val code = backend.backend.lastCode("dee@mail.example")
        val confirmed = signedIn("v1/auth/verify", "{\"email\":\"dee@mail.example\",\"code\":\"$code\",\"device_id\":\"device-1\"}")
        payAMonth(confirmed.token)
        val login = signedIn("v1/auth/login", AccountApi.buildLoginBody("dee@mail.example", "long-secret", device))
        runBlocking { (graph.accountSessionManagerProvider.get() as AccountSessionManager).signIn(login.account, login.token, false) }

        val base = "https://accounts.example/sub/"
        val expected = mapOf(base + "proxy" to (3 to 3), base + "awg/node-1" to (1 to 1), base + "awg/node-2" to (1 to 1))
        val end = System.currentTimeMillis() + 20_000L
        while (stored() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(expected, stored())
    }

    companion object {
        private lateinit var backend: BackendStandIn

        /** Runs before Robolectric builds the application, so its HTTP client and keystore meet the stand-ins. */
        @BeforeClass
        @JvmStatic
        fun standIns() {
            backend = BackendStandIn.start().pointAppHere()
            AndroidKeyStoreProvider.install()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.stop()
    }
}
