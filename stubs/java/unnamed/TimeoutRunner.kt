package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

// Stand-in: kotlinx.coroutines.withTimeoutOrNull under a renamed holder.
object TimeoutRunner {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun orNull(timeMillis: Long, block: Any): Any? =
        withTimeoutOrNull(timeMillis, block as suspend CoroutineScope.() -> Any?)
}
