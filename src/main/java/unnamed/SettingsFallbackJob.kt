/*
 * Supplies two suspending callbacks: one writes the current settings snapshot through the writer
 * and ignores both arguments, while the other turns an IOException from a settings read into a
 * default StoredSettings emission and rethrows every other error.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

internal class SettingsFallbackJob(
    private val settings: (() -> SettingsSnapshot)? = null,
    private val prefs: SettingsWriter? = null,
) {
    suspend fun invoke(state: Any?, change: Any?) {
        // Both constructor values default to null, so this path needs them supplied or the
        // non-null assertions throw.
        val snapshot = settings!!()
        prefs!!.write(snapshot)
    }

    /** Replaces a read failure with default settings; errors other than [IOException] are rethrown. */
    suspend fun invoke(collector: FlowCollector<StoredSettings>, error: Throwable) {
        if (error !is IOException) throw error
        val message = Redactor.redact("settings could not be read, falling back to defaults")
        Log.w("SettingsDataStore", message)
        AppLogger.log('W', "SettingsDataStore", message)
        // Emitting here instead of rethrowing lets collectors go on receiving default settings
        // after the read failed.
        collector.emit(StoredSettings(true))
    }
}
