package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

// Stand-in: kotlinx.coroutines' Mutex called the compiled way (lock with its continuation).
class AsyncMutex {
    private val mutex = Mutex()

    @Suppress("UNCHECKED_CAST")
    fun lock(continuation: Continuation<*>): Any? =
        (suspend { mutex.lock(null) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    fun unlock(owner: Any?) = mutex.unlock(owner)
}
