package unnamed

import androidx.compose.animation.core.AnimationVector1D
import kotlin.math.roundToLong

// Stand-in: a frame of Compose foundation's UpdatableAnimationState (the renamed Animatable): moves
// the value along the spec towards zero for the frame's time and hands the change to beforeFrame.
class DecayFrame(
    private val state: Animatable,
    private val durationScale: Float,
    private val beforeFrame: (Float) -> Unit,
) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        if (state.lastFrameTime == Long.MIN_VALUE) state.lastFrameTime = frameTime
        val current = AnimationVector1D(state.currentValue)
        val playTime = if (durationScale == 0f) {
            state.vectorizedSpec.getDurationNanos(current, Animatable.zero, state.velocity)
        } else {
            ((frameTime - state.lastFrameTime) / durationScale).roundToLong()
        }
        val next = state.vectorizedSpec.getValueFromNanos(playTime, current, Animatable.zero, state.velocity).value
        state.velocity = state.vectorizedSpec.getVelocityFromNanos(playTime, current, Animatable.zero, state.velocity)
        state.lastFrameTime = frameTime
        val delta = state.currentValue - next
        state.currentValue = next
        beforeFrame(delta)
    }
}
