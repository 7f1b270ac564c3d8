package unnamed

import kotlin.coroutines.Continuation

/** A channel of session events, read one at a time (hasNext called with its continuation). */
fun interface EventChannel {
    fun iterator(): EventIterator
}

interface EventIterator {
    fun hasNext(continuation: Continuation<*>): Any?

    fun next(): Any?
}
