package unnamed

import kotlin.coroutines.Continuation

// Stand-in: a scrollable state's scroll entry point (Compose foundation, called with its
// continuation) under a renamed name.
fun interface ScrollRunner {
    fun run(block: Any?, continuation: Continuation<*>): Any?
}
