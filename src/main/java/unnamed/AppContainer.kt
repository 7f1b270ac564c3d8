package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The theme view model's injected settings: the app's settings store, whose data it follows. */
class AppContainer(@JvmField val repository: SettingsRepository)

/** A flow mapped from another, by kind (9: the stored settings' theme mode). */
class FlowAdapter(private val source: Flow<*>, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect { collector.emit((it as StoredSettings).themeMode) }
}
