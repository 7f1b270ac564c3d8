package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Stand-in: Compose foundation's MutatorMutex.mutate body under a renamed name: runs the block on
// its receiver while holding the mutex (priority ordering is not kept).
class MutateStep(
    @JvmField val priority: Priority,
    @JvmField val mutex: Mutex,
    @JvmField val block: Any,
    @JvmField val receiver: Any?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        mutex.withLock { (block as suspend (Any?) -> Any?).invoke(receiver) }
}
