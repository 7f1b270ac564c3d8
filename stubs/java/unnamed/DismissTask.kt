package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// Stand-in: merged Compose suspend lambdas under a renamed name (kind 0: hide the surface).
class DismissTask(@JvmField val handler: DismissHandler, continuation: Continuation<*>?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { handler.dismiss(it) }
    }
}
