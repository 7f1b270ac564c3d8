package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

/**
 * Merged suspend lambdas picked by [kind]: 5 runs a session for a ready state (its run body is
 * not in this tree, so it ends at once); 7 runs a suspend block (a Room tracker sync) on the
 * blocking call's scope; 11 is a channel flow's producer, collecting the source into the producer
 * scope.
 */
class SuspendStep(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    continuation: Continuation<*>?,
    @JvmField val kind: Number,
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, continuation: Continuation<*>?, kind: Number) : this(first, null, continuation, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            7 -> (first as suspend () -> Any?).invoke()
            11 -> suspendCoroutineUninterceptedOrReturn<Any?> { (first as ChannelSource).collectTo(scope as ProducerScope<Any?>, it) }
            else -> Unit
        }
    }
}
