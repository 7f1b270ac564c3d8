package unnamed

import kotlin.coroutines.Continuation

/** A value loaded by a suspending call (called with its continuation). */
fun interface AsyncLoader {
    fun load(continuation: Continuation<*>): Any?
}
