package unnamed

import kotlin.coroutines.Continuation

// Stand-in: the handler a selection change goes to (Compose foundation), called with its continuation.
fun interface SelectionHandler {
    fun handle(selection: SelectionValue, continuation: Continuation<*>): Any?
}
