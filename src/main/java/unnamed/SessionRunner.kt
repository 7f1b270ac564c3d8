package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs a session in a scope with its configuration (called with its continuation). */
fun interface SessionRunner {
    fun run(scope: CoroutineScope, config: RunConfig, continuation: Continuation<*>): Any?
}
