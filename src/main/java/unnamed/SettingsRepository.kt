package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The app's stored settings: read as a flow, changed one update at a time (each a transform of
 * the current [StoredSettings]), kept in shared preferences. The graph's settings store (binding
 * 18, the DataStore the graph builds) is one.
 */
open class SettingsRepository private constructor(
    private val prefs: SharedPreferences,
    private val lock: Mutex,
    private val current: MutableStateFlow<StoredSettings>,
) : ServiceScope {
    constructor(prefs: SharedPreferences) : this(prefs, Mutex(), MutableStateFlow(read(prefs)))

    /** The same store under another handle (the graph wraps the store it builds). */
    constructor(store: SettingsRepository) : this(store.prefs, store.lock, store.current)

    val settings: StateFlow<StoredSettings> = current

    override val data: Flow<StoredSettings> get() = settings

    /** The same flow, as the theme view model follows it. */
    @JvmField
    val source: Flow<StoredSettings> = current

    /** Applies [transform] to the current settings and stores the result (called with its continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun update(transform: Any, continuation: Continuation<*>): Any? = callSuspending(continuation) {
        lock.withLock {
            val next = (transform as (Any?) -> Any?).invoke(current.value) as StoredSettings
            write(next)
            current.value = next
            next
        }
    }

    private companion object {
        fun read(prefs: SharedPreferences): StoredSettings = StoredSettings(
            resumeAfterRestart = prefs.getBoolean("resume_after_restart", true),
            selectedServerId = prefs.getString("selected_server_id", null),
            dnsServers = prefs.getString("dns_servers", null)?.split('\n')?.filter { it.isNotEmpty() } ?: emptyList(),
            mtu = if (prefs.contains("mtu")) prefs.getInt("mtu", 0) else null,
            supportedFeatures = prefs.getStringSet("supported_features", null)?.toSet() ?: emptySet(),
            themeMode = ThemeMode.entries.firstOrNull { it.name == prefs.getString("theme_mode", null) } ?: ThemeMode.SYSTEM,
        )
    }

    private fun write(settings: StoredSettings) {
        prefs.edit()
            .putBoolean("resume_after_restart", settings.resumeAfterRestart)
            .putString("selected_server_id", settings.selectedServerId)
            .putString("dns_servers", settings.dnsServers.joinToString("\n"))
            .apply { if (settings.mtu != null) putInt("mtu", settings.mtu) else remove("mtu") }
            .putStringSet("supported_features", settings.supportedFeatures)
            .putString("theme_mode", settings.themeMode.name)
            .commit()
    }
}
