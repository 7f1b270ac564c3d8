package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/** The app's settings store as the graph hands it out (binding 18): the stored settings and their updates. */
interface ServiceScope {
    val data: Flow<StoredSettings>

    /** Applies a transform of the current settings (called with its continuation). */
    fun update(transform: Any, continuation: Continuation<*>): Any?
}
