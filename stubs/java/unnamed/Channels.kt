package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

// Stand-in: kotlinx.coroutines' Channel(capacity, onBufferOverflow) factory (with its defaults
// mask) under a renamed holder.
object Channels {
    @JvmStatic
    fun create(capacity: Int, defaults: Int, overflow: BufferOverflow?): Channel<Any?> =
        Channel(capacity, overflow ?: BufferOverflow.SUSPEND)
}
