package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

// Stand-in: kotlinx.coroutines' Channel(capacity, onBufferOverflow) factory (with its defaults
// mask) under a renamed holder; merged in, a composition local's read from a captured context.
object Channels {
    @JvmStatic
    fun create(capacity: Int, defaults: Int, overflow: BufferOverflow?): Channel<Any?> =
        Channel(capacity, overflow ?: BufferOverflow.SUSPEND)

    /** A motion scheme's animation spec for the key (nothing is animated here: the key itself). */
    @JvmStatic
    fun resolveSpec(key: Any?, composer: ComposerInterface): Any? = key

    /** A composition local's value in a captured composition context (Compose's currentValueOf). */
    @JvmStatic
    fun get(context: ProvidingContext, key: Any?): Any? = context.values[key]
}
