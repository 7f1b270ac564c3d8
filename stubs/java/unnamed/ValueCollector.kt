package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

// Stand-in: kotlinx.coroutines.flow.FlowCollector under a renamed name.
typealias ValueCollector = FlowCollector<Any?>

// emit called the compiled way, with its continuation: returns COROUTINE_SUSPENDED or Unit.
@Suppress("UNCHECKED_CAST")
fun FlowCollector<Any?>.emit(value: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? {
    val call: suspend () -> Unit = { emit(value) }
    return call.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
}
