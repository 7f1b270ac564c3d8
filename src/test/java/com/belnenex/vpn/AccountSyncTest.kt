/*
 * Checks that after a paid account signs in, the start-up sync writes its proxy and AWG
 * subscriptions into the app's database. signInPaid registers an account and confirms it, then
 * pays a month through a top-up invoice the test marks paid on the backend. It logs in again and
 * hands the session to AccountSessionManager, then polls the database until it matches expected.
 * stored and profiles read the database through their own read-only connections, so the assertions
 * see what the sync wrote. The backend is started once per class, before the application exists.
 */
package com.belnenex.vpn

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import unnamed.AccountSubscriptionSync
import unnamed.ProfileSyncWriter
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

/** Once an account with paid access signs in, the app's start-up sync stores its proxy and AWG subscriptions in belnenex.db. */
@RunWith(RobolectricTestRunner::class)
class AccountSyncTest {
    private val app = RuntimeEnvironment.getApplication() as BelnenexApp
    private val graph = app.generatedComponent() as AppGraph
    /**
     * Taken once per test instance; every request in the class goes out as device-1.
     */
    private val api = graph.apiClientProvider.get() as AccountApi
    private val device = DeviceInfo("device-1", "Pixel")

    /**
     * Posts body to path and parses the reply as SignedIn; a refusal fails the unchecked cast and
     * so the test.
     */
    private fun signedIn(path: String, body: String) = runBlocking {
        @Suppress("UNCHECKED_CAST")
        (api.postJson(path, body) { AccountApi.parseSignedIn(it) } as ApiSuccess<SignedIn>).value
    }

    /** Pays a month through a top-up invoice that the test itself marks paid. */
    private fun payAMonth(token: String) = runBlocking {
        // A POST for one month returns the invoice as raw JSON; its invoice_id goes to the
        // backend, which marks it paid, so no payment flow runs in the app.
        val request = api.newRequest("v1/balance/topups", token)
        request.method("POST", RequestBodyFactory.create("{\"months\":1}", AccountApi.JSON_MEDIA_TYPE))
        val invoice = (api.send(RequestHolder(request)) { it } as ApiSuccess<String>).value
        backend.backend.markInvoicePaid(Json.parseToJsonElement(invoice).jsonObject["invoice_id"]!!.jsonPrimitive.content)
    }

    /** Each stored subscription's URL with its number of stored servers and sealed secrets. */
    private fun stored(): Map<String, Pair<Int, Int>> {
        val path = app.getDatabasePath("belnenex.db")
        // Returns an empty map until the sync has created the database, so polling can start
        // before the file exists.
        if (!path.exists()) return emptyMap()
        // The LEFT JOINs keep a subscription with no servers, counting 0. COUNT(x.profile_id)
        // counts only servers that have a row in profile_secrets, so a server without its secret
        // makes the second number smaller. Example: 4 proxy servers, all with secrets, give 4 to
        // 4.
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

    private val base = "https://accounts.example/sub/"
    /**
     * A paid account's expected sync: one proxy subscription with 4 servers and one AWG
     * subscription for each of two nodes with 1 server each, every server with its secret.
     */
    private val expected = mapOf(base + "proxy" to (4 to 4), base + "awg/node-1" to (1 to 1), base + "awg/node-2" to (1 to 1))

    /** Signs in to an account with a paid month and waits for the start-up sync to store its subscriptions. */
    private fun signInPaid(email: String) {
        NativeStandIns.install(app)
        runBlocking { api.post("v1/auth/register", AccountApi.buildLoginBody(email, "long-secret", device), ResponseDecoder(14)) }
        val code = backend.backend.lastCode(email)
        val confirmed = signedIn("v1/auth/verify", "{\"email\":\"$email\",\"code\":\"$code\",\"device_id\":\"device-1\"}")
        payAMonth(confirmed.token)
        val login = signedIn("v1/auth/login", AccountApi.buildLoginBody(email, "long-secret", device))
        // Signing in through the manager starts the sync. The loop waits up to 20 seconds for
        // stored to equal expected but does not fail on timeout; the callers' assertions report
        // any mismatch.
        runBlocking { (graph.accountSessionManagerProvider.get() as AccountSessionManager).signIn(login.account, login.token, false) }
        val end = System.currentTimeMillis() + 20_000L
        while (stored() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun thePaidAccountsProxyAndAwgSubscriptionsAreStored() {
        signInPaid("dee@mail.example")
        // Compared whole, so an extra subscription, a missing server or a missing secret fails.
        assertEquals(expected, stored())
    }

    /** A sync of the same servers writes them again under their ids, keeping what the user set (a favourite). */
    @Test
    fun aResyncKeepsTheServersIdsAndFavourites() {
        signInPaid("ed@mail.example")
        val before = profiles()
        // Marks one server as favourite through the DAO, as a user would, before the forced
        // resync.
        runBlocking { (graph.profileSyncWriterProvider.get() as ProfileSyncWriter).profileDao.setFavorite(before.keys.first(), true) }
        // refreshOnce runs a sync now instead of waiting for the start-up one.
        runBlocking { (graph.accountSubscriptionSyncProvider.get() as AccountSubscriptionSync).refreshOnce() }
        val after = profiles()
        // Equal ids show the servers were rewritten in place, one favourite must survive, and each
        // updated_at must exceed the newest from before, so every row was written again.
        assertEquals(before.keys, after.keys)
        assertEquals(1, after.values.count { it.first })
        assertTrue(after.values.all { it.second > before.values.maxOf { it.second } })
    }

    /** Each stored server's id with its favourite mark and when it was written. */
    private fun profiles(): Map<String, Pair<Boolean, Long>> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("belnenex.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT id, favorite, updated_at FROM profiles", null).use { rows ->
                val result = HashMap<String, Pair<Boolean, Long>>()
                // favorite is stored as an integer and read as true only when it is 1.
                while (rows.moveToNext()) result[rows.getString(0)] = (rows.getInt(1) == 1) to rows.getLong(2)
                result
            }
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
