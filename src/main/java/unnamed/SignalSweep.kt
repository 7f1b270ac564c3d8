package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * mode 0 comes from the shake constructor, mode 1 from the constructor that supplies an animation
 * spec, mode 2 from the glow's draw constructor (the draw block the home screen's glow keeps).
 */
class SignalSweep private constructor(
    private val mode: Byte,
    private val engine: Animatable<Float, AnimationVector1D>?,
    private val active: Boolean,
    private val cursor: AnimationSpec<Float>?,
    private val mask: BitmapPainter? = null,
    private val color: Long = 0L,
    private val intensity: Float = 0f,
) : Converter {
    constructor(active: Boolean, engine: Animatable<Float, AnimationVector1D>) :
        this(0, engine, active, null)

    constructor(engine: Animatable<Float, AnimationVector1D>, active: Boolean, cursor: AnimationSpec<Float>) :
        this(1, engine, active, cursor)

    constructor(mask: BitmapPainter, color: Long, intensity: Float) :
        this(2, null, false, null, mask, color, intensity)

    // The glow: the emblem's mask over the whole canvas in the glow colour, as strong as the intensity.
    override fun invoke(scope: Any?): Any? {
        val draw = scope as DrawContext
        draw.operations.add("image ${mask!!.bitmap.width}x${mask.bitmap.height} ${ColorValue.argb(ColorValue.withAlpha(intensity, color))}")
        return Unit
    }

    suspend fun run() {
        if (mode.toInt() == 0) {
            if (!active) return
            // Six 70 ms steps with shrinking swings, about 420 ms in all, ending at rest on 0.
            for (level in listOf(1f, -1f, 0.7f, -0.7f, 0.35f, 0f)) {
                val target = level
                // Short steps back and forth give a shake effect
                val spec = tween<Float>(durationMillis = 70)
                engine!!.animateTo(target, spec)
            }
            return
        }
        // Inactive settles at 0.8 instead of full scale.
        val level = if (active) 1f else 0.8f
        // Mode 1 is only reachable through the constructor that passes a non-null spec.
        val cursor = cursor as AnimationSpec<Float>
        engine!!.animateTo(level, cursor)
    }
}
