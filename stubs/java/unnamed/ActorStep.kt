package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Stand-in: androidx.datastore's SimpleActor consumer under a renamed name (kind 7): takes each
// queued update in turn, applies its transform to the current value, caches the result and
// completes the update's acknowledgement, until no message is pending.
class ActorStep(
    @JvmField val actor: StoreImpl.Actor,
    continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = actor.channel as BufferedChannel
        val counter = (actor.counter as CounterBox).value as AtomicInteger
        val iterator = ChannelIterator(channel)
        do {
            if (!(suspendCoroutineUninterceptedOrReturn<Any?> { iterator.hasNext(it as CoroutineStackFrame) } as Boolean)) return
            val message = iterator.next() as UpdateMessage
            try {
                val current = (actor.store.cache.currentState() as? StoreData)?.value
                val updated = withContext(message.context) {
                    (message.transform as suspend (Any?) -> Any?).invoke(current)
                }
                actor.store.cache.state = StoreData(updated)
                message.ack.complete(updated)
            } catch (e: Throwable) {
                message.ack.completeExceptionally(e)
            }
        } while (counter.decrementAndGet() != 0)
    }
}
