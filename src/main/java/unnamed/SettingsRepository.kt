package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The app's stored settings: read as a flow, changed one update at a time (each a transform of
 * the current [StoredSettings]), kept in shared preferences.
 */
class SettingsRepository(private val prefs: SharedPreferences) {
    private val lock = Mutex()
    private val current = MutableStateFlow(read())
    val settings: StateFlow<StoredSettings> = current

    /** Applies [transform] to the current settings and stores the result (called with its continuation). */
    @Suppress("UNCHECKED_CAST")
    fun update(transform: Any, continuation: Continuation<*>): Any? = callSuspending(continuation) {
        lock.withLock {
            val next = (transform as (Any?) -> Any?).invoke(current.value) as StoredSettings
            write(next)
            current.value = next
            next
        }
    }

    private fun read(): StoredSettings = StoredSettings(
        resumeAfterRestart = prefs.getBoolean("resume_after_restart", true),
        selectedServerId = prefs.getString("selected_server_id", null),
        dnsServers = prefs.getString("dns_servers", null)?.split('\n')?.filter { it.isNotEmpty() } ?: emptyList(),
        mtu = if (prefs.contains("mtu")) prefs.getInt("mtu", 0) else null,
        supportedFeatures = prefs.getStringSet("supported_features", null)?.toSet() ?: emptySet(),
    )

    private fun write(settings: StoredSettings) {
        prefs.edit()
            .putBoolean("resume_after_restart", settings.resumeAfterRestart)
            .putString("selected_server_id", settings.selectedServerId)
            .putString("dns_servers", settings.dnsServers.joinToString("\n"))
            .apply { if (settings.mtu != null) putInt("mtu", settings.mtu) else remove("mtu") }
            .putStringSet("supported_features", settings.supportedFeatures)
            .commit()
    }
}
