package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Stand-in: kotlinx.coroutines' suspend members called the compiled way (with their continuation,
// returning COROUTINE_SUSPENDED or the result), Job's members as the renamed code calls them.

@Suppress("UNCHECKED_CAST")
internal fun callSuspending(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

fun Job.join(continuation: Continuation<*>): Any? = callSuspending(continuation) { join() }

fun Job.isActive(): Boolean = isActive

/** Completes an async's deferred with its body's outcome ([ExceptionalCompletion] for a failure). */
@Suppress("UNCHECKED_CAST")
fun Job.completeState(state: Any?) {
    val deferred = this as CompletableDeferred<Any?>
    if (state is ExceptionalCompletion) deferred.completeExceptionally(state.cause) else deferred.complete(state)
}

fun Deferred<*>.await(continuation: Continuation<*>): Any? = callSuspending(continuation) { await() }

@Suppress("UNCHECKED_CAST")
fun Flow<*>.collect(collector: Any, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

val CoroutineScope.context: CoroutineContext get() = coroutineContext

/** A state flow's value read and written the way the renamed code calls its accessors. */
fun <T> kotlinx.coroutines.flow.StateFlow<T>.getValue(): T = value

fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.setValue(newValue: T) {
    value = newValue
}
