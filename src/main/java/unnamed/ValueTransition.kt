/*
 * Applies a new or repeated target to a transition controller at a given fraction. A changed
 * target resets the track to play time zero and that fraction, while an unchanged target that is
 * already reached returns early. The animations then run and end, in that order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ValueTransition(
    private val target: Any?,
    private val currentTarget: Any?,
    private val state: TransitionController,
    private val track: TransitionTrack,
    private val fraction: Float
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (target != currentTarget) {
            state.prepareForNewTarget()
        } else {
            state.pendingAnimation = null
            if (state.currentState.value == target) {
                return
            }
        }
        if (target != currentTarget) {
            track.updateTarget(target)
            track.setPlayTime(0L)
            state.targetState.value = target
            track.resetFraction(fraction)
        }
        state.applyFraction(fraction)
        if (state.animations.isNotEmpty()) {
            scope.launch(block = StateTask(state, null, 13))
        } else {
            // With no animations, frame timing is reset so the next frame starts fresh.
            state.lastFrameTime = Long.MIN_VALUE
        }
        state.runAnimations()
        state.endAnimation()
    }
}
