package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

// Stand-in: the side job a Compose call keeps running while it waits (renamed merged lambda):
// it runs until the caller cancels it.
class LaunchedBlock(@JvmField val arity: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitCancellation()
    }
}
