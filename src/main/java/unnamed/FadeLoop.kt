package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Snaps [alpha] to 0, fades it to 1 and snaps it back to 0. Does nothing
 * when [enabled] is false.
 */
internal suspend fun fadeLoop(
        enabled: Boolean,
        alpha: Animatable<Float, *>,
    ) {
        if (enabled.not()) return

        // Snapping first makes every pulse start from 0, even if a previous one was interrupted.
        alpha.snapTo(0f)
        alpha.animateTo(
            targetValue = 1f,
            animationSpec =
                tween(
                    durationMillis = 520,
                    easing = FastOutSlowInEasing,
                ),
        )
        // Ends invisible, so each call is one 520 ms fade-in and then a jump to 0.
        alpha.snapTo(0f)
    }
