package unnamed

import kotlinx.coroutines.CoroutineScope

/** Hands the captured velocity to the node's drag-stop callback. */
class OverscrollFlingLambda(
    private val node: GestureNode,
    private val velocity: Long
) {
    /**
     * Wraps the packed velocity in DragVelocity for the callback.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        node.onDragStopped(scope, DragVelocity(velocity))
    }
}
