package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

// Stand-in: kotlinx.coroutines' ProducerCoroutine under a renamed name: runs its body with itself
// as the producer scope, closes its channel when the body ends, and is read as the channel.
class ProducerJob(
    context: CoroutineContext,
    private val target: Channel<Any?>,
) : ProducerScope<Any?>, SendChannel<Any?> by target, ReceiveChannel<Any?> by target {
    override val coroutineContext: CoroutineContext = context
    override val channel: SendChannel<Any?> get() = this

    @Suppress("UNCHECKED_CAST")
    fun start(start: CoroutineStart, receiver: Any?, block: Any) {
        CoroutineScope(coroutineContext).launch(start = start) {
            try {
                (block as suspend ProducerScope<Any?>.() -> Unit).invoke(receiver as ProducerScope<Any?>)
                target.close()
            } catch (e: Throwable) {
                target.close(e)
                throw e
            }
        }
    }
}
