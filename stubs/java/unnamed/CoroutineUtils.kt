package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.job

// Stand-in: merged library helpers (R8 merged static holder): kotlinx.coroutines' coroutineScope
// (runSuspending, taking its continuation), delay, the context's job, CompletableDeferred() and a
// channel's emitAll (taking its continuation); Compose's Spacer merged in.
object CoroutineUtils {
    /** Spacer: empty room of the modifier's size. */
    @JvmStatic
    fun Spacer(composer: ComposerInterface, modifier: Modifier) {
        composer.leaf("Spacer", modifier)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runSuspending(block: Any, continuation: Continuation<*>): Any? {
        val call: suspend () -> Any? = { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    fun jobOf(context: CoroutineContext): Job = context.job

    @JvmStatic
    fun newDeferred(): CompletableDeferred<Any?> = CompletableDeferred()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun emitAll(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean, continuation: Continuation<*>): Any? {
        val call: suspend () -> Unit = {
            if (consume) {
                collector.emitAll(channel)
            } else {
                for (element in channel) collector.emit(element)
            }
        }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
