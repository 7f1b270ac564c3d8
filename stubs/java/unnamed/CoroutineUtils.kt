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
// channel's emitAll (taking its continuation); Compose's Spacer, materialize, clip, drawBehind and
// ImageBitmap() merged in.
object CoroutineUtils {
    /** Composed modifiers are already plain elements here. */
    @JvmStatic
    fun materialize(composer: ComposerInterface, modifier: Any?): Modifier = ModifierOps.materialize(composer, modifier)

    @JvmStatic
    fun materialize(composer: ComposerInterface, modifier: ChannelFactory): ChannelFactory =
        ChannelFactory.of(ModifierOps.materialize(composer, modifier))

    @JvmStatic
    fun withModifier(composer: ComposerInterface, modifier: Any?): ChannelFactory =
        ChannelFactory.of(ModifierOps.materialize(composer, modifier))

    /** clipToBounds (nothing is drawn, so nothing to clip). */
    @JvmStatic
    fun clipBounds(modifier: Modifier): ChannelFactory = ChannelFactory.of(modifier)

    @JvmStatic
    fun clip(modifier: Any?, shape: Any?): Modifier = ModifierOps.clip(modifier, shape)

    /** Modifier.drawBehind: the draw block is kept, not run. */
    @JvmStatic
    fun drawBehind(modifier: Any?, onDraw: Any?): Modifier = Modifier.of(modifier).then(DrawElement(onDraw))

    /** ImageBitmap(width, height, config): an ARGB_8888 bitmap (config 0 and 1 both). */
    @JvmStatic
    fun createImageBitmap(width: Int, height: Int, config: Int): ImageBitmapHolder =
        ImageBitmapHolder(android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888))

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
