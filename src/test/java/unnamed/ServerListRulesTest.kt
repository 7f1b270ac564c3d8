/*
 * Writes four profiles into the app's own database, taken from its dependency graph, builds
 * ServersViewModel over them and waits for the list. It checks that renamed and disabled servers
 * are listed, and that Auto picks the lowest measured latency among the enabled ones.
 */
package unnamed

import android.os.Looper
import com.belnenex.vpn.BelnenexApp
import com.belnenex.vpn.data.local.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreProvider

/** The server list over the stored profiles: each under its own name, and Auto's pick. */
@RunWith(RobolectricTestRunner::class)
class ServerListRulesTest {
    /**
     * A latency sets the status to MEASURED with that value; without one the status is UNCHECKED
     * and both latency fields are null.
     */
    private fun profile(id: String, name: String, renamed: Boolean, latencyMs: Int?, enabled: Boolean) = ProfileRecord(id, "s1",
        "key-$id", name, "VLESS", true, "$id.example", 443, null, null, null, "[]", "[]", "[]", null, null, null,
        if (latencyMs != null) "MEASURED" else "UNCHECKED", latencyMs, latencyMs?.let { 5L }, enabled, false, renamed, "[]", "[]", 1L, 2L)

    @Test
    fun renamedServersStayListedAndAutoPicksTheFastestEnabledOne() {
        AndroidKeyStoreProvider.install()
        // With no @Config application, the app's own Application class runs, and its component
        // supplies the database and the repositories.
        val graph = (RuntimeEnvironment.getApplication() as BelnenexApp).generatedComponent() as AppGraph
        val database = graph.appDatabaseProvider.get() as AppDatabase
        runBlocking {
            database.subscriptionDao().upsert(SubscriptionRecord("s1", "Work", "https://sub.example/s1", "URL", "BASE64", 3, null, null,
                null, true, null, null, false, null, null, null, 1L, 2L))
            // Worked case: c is fastest at 10 ms but disabled, and a has no measurement, so Auto
            // should be d at 30 ms rather than b at 80 ms.
            val profiles = listOf(profile("a", "Office", true, null, true), profile("b", "Slow", false, 80, true),
                profile("c", "Off", false, 10, false), profile("d", "Fast", false, 30, true))
            RoomCalls.performSuspending(TaggedContinuation(database.profileDao(), profiles, 0), database, false, true)
        }
        val model = ServersViewModel(database.profileDao(), graph.serviceScopeProvider.get() as SettingsRepository,
            graph.accountSubscriptionSyncProvider.get() as AccountSubscriptionSync)
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            // Once all four appear, the remaining passes only idle the looper and skip the sleep.
            if (model.state.value.servers.size == 4) return@repeat
            Thread.sleep(10)
        }
        assertEquals(listOf("Fast", "Off", "Office", "Slow"), model.state.value.servers.map { it.displayName() }.sorted())
        assertEquals("Fast", model.state.value.autoServer!!.displayName())
    }
}
