package unnamed

import kotlin.coroutines.Continuation

/** A suspending call (made with its continuation) whose result a waiting caller takes. */
fun interface AsyncCall {
    fun call(continuation: Continuation<*>): Any?
}
