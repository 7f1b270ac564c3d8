package unnamed

import kotlin.coroutines.Continuation

/** [ShareTextSource.load] called the compiled way, with its continuation (as the share task calls it). */
fun ShareTextSource.load(continuation: Continuation<*>): Any? = callSuspending(continuation) { load() }
