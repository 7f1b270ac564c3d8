package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stand-in for a merged Compose suspend lambda (kind 1): runs the callback it was given.
class InvokeCoroutine(
    @JvmField val callback: ZeroArgFunction,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke()
    }
}
