package unnamed

import kotlin.coroutines.Continuation

/** Takes values one at a time (emit called with its continuation). */
fun interface Emitter {
    fun emit(value: Any?, continuation: Continuation<*>): Any?
}
