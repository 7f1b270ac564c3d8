package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

/**
 * Merged suspend lambdas picked by [kind]: 5 runs a session for a ready state (its run body is
 * not in this tree, so it ends at once); 11 is a channel flow's producer, collecting the source
 * into the producer scope.
 */
class SuspendStep(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, continuation: Continuation<*>?, kind: Int) : this(first, null, continuation, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> suspendCoroutineUninterceptedOrReturn<Any?> { (first as ChannelSource).collectTo(scope as ProducerScope<Any?>, it) }
            else -> Unit
        }
    }
}
