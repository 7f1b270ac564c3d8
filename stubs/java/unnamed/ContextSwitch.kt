package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Stand-in: kotlinx.coroutines.withContext under a renamed holder; runOn suspends, withContext
// takes its continuation.
object ContextSwitch {
    @JvmStatic
    suspend fun runOn(context: CoroutineContext, block: Any): Any? = CoroutineLauncher.runOn(context, block)

    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? =
        CoroutineLauncher.withContext(context, block, continuation)
}
