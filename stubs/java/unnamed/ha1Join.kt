@file:JvmName("ha1Join")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

// Stand-in: kotlinx.coroutines.Job.join (R8 name F) called the compiled way, with its continuation.
@Suppress("UNCHECKED_CAST")
fun Job.F(continuation: Continuation<*>): Any? {
    val call: suspend () -> Unit = { join() }
    return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
