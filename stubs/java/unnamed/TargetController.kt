package unnamed

import kotlin.coroutines.Continuation

// Stand-in: Compose material3's anchored sheet state (animateTo, called with its continuation)
// under a renamed name; nothing is animated, so a move takes its target at once.
class TargetController {
    @JvmField
    var current: Any? = null

    fun moveTo(target: Any?, continuation: Continuation<*>): Any? {
        current = target
        return Unit
    }
}
