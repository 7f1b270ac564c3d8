package unnamed

import kotlin.coroutines.Continuation

// Stand-in: Compose foundation's ScrollingLogic under a renamed name (scroll and fling-settle,
// called with their continuation); nothing scrolls without layout, so both end at once.
class ScrollLogic {
    fun scroll(priority: Priority, block: Any, continuation: Continuation<*>): Any? = Unit

    fun settle(velocity: Long, flag: Boolean, continuation: Continuation<*>): Any? = Unit
}
