package unnamed

import kotlin.coroutines.Continuation

// Stand-in: a dismissable Compose surface's state (whether it shows, and its hide call with its continuation).
interface DismissHandler {
    fun isActive(): Boolean

    fun dismiss(continuation: Continuation<*>): Any?
}
