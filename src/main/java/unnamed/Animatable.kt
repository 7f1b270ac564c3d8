/*
 * Holds a float value with frame timing and velocity state, and drives the value to zero on the
 * coroutine's frame clock. The running flag is shared, so calls to animateToZero must not overlap.
 * Each frame hands beforeFrame to the frame callback object and then calls afterFrame.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class Animatable(spec: AnimationSpec<Float>) {
    val vectorizedSpec = spec.vectorize(Float.VectorConverter)
    var lastFrameTime = Long.MIN_VALUE
    var velocity = zero
    var running = false
    @JvmField var currentValue = 0f

    // Steps the value towards zero frame by frame, then snaps the remainder in one last frame.
    @OptIn(ExperimentalComposeApi::class)
    suspend fun animateToZero(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit) {
        if (running) {
            Assertions.throwIllegalState("animateToZero called while previous animation is running")
        }
        // With no duration scale in the context, the scale defaults to 1.
        val durationScale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        running = true
        try {
            while (true) {
                // Values within 0.01 of zero count as settled and skip the stepped frames.
                if (abs(currentValue) < 0.01f) break
                coroutineContext.monotonicFrameClock.withFrameNanos(DecayFrame(this, durationScale, beforeFrame))
                afterFrame()
                // A zero scale stops after one stepped frame, leaving the remainder to the final
                // frame below.
                if (durationScale == 0f) break
            }
            if (abs(currentValue) != 0f) {
                coroutineContext.monotonicFrameClock.withFrameNanos(TaggedContinuation(this, beforeFrame, 27))
                afterFrame()
            }
        } finally {
            // This runs even on cancellation, so a later call starts with fresh timing and zero
            // velocity and is not rejected as overlapping.
            lastFrameTime = Long.MIN_VALUE
            velocity = zero
            running = false
        }
    }

    companion object {
        val zero = AnimationVector1D(0f)
    }
}
