package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

// Stand-in: kotlinx.coroutines' ChannelFlow (a flow produced into a channel) under a renamed name:
// its context, capacity and overflow, and the producer body (collectTo).
abstract class ChannelSource(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val overflow: BufferOverflow,
) {
    abstract fun collectTo(scope: ProducerScope<Any?>, continuation: Continuation<*>): Any?
}
