/*
 * Keeps four stretchable edge effects of a scrollable container in step with its size, the pointer
 * position and fling velocity. size and overscrollOffset each pack two floats into one Long, with
 * x or width in the high 32 bits and y or height in the low 32 bits, and every method unpacks them
 * with shr 32 and and 0xFFFFFFFFL. The pull helpers stretch an edge during a scroll. onPostFling
 * first lets stretched edges absorb velocity, passes the rest to performFling, feeds what is left
 * to onAbsorb and then releases the edges. Visible changes end in invalidate.
 */
package unnamed

import android.content.Context
import android.os.Build
import kotlin.math.roundToInt

class OverscrollController(
    context: Context,
    val density: ScreenDensity,
    glowColor: Long,
    config: ContentPadding
) {
    val edgeEffects = EdgeEffectHolder(context, ColorConversion.toArgb(glowColor))
    /**
     * neverEqual makes each setValue(Unit) count as a new value even though the value is always
     * Unit, so every invalidate call registers.
     */
    val invalidationState = ObservableState(Unit, StatePolicy.neverEqual)
    val invalidationEnabled = true
    /**
     * Cleared by onPostFling once performFling has returned.
     */
    var scrollCycleInProgress = false

    // ─── Size ─────────────────────────────────────────────────────────────────
    var size = 0L
    var lastSize = -1L

    // ─── Overscroll state ─────────────────────────────────────────────────────
    /** Last pointer position; 9205357640488583168L (both halves NaN) means none is set. */
    var overscrollOffset = 9205357640488583168L

    // ─── Modifier node drawing the edge effects ───────────────────────────────
    val scrollConnection: ModifierNode = if (Build.VERSION.SDK_INT >= 31) {
        // On API 31 and above the draw node is built without config; below 31 it also receives the
        // ContentPadding config.
        OverscrollDrawNode(PointerInputNode(null, null, OverscrollPointerHandler(this, 0.toByte())), this, edgeEffects)
    } else {
        OverscrollDrawNode(PointerInputNode(null, null, OverscrollPointerHandler(this, 0.toByte())), this, edgeEffects, config)
    }

    // ─── Fling ────────────────────────────────────────────────────────────────
    suspend fun onPostFling(
        available: Long,
        performFling: suspend (Long) -> FlingVelocity
    ) {
        // With an empty size there is nothing to stretch, so the whole velocity goes to
        // performFling and no effect is touched or released.
        if (SizeMath.isEmpty(size)) {
            performFling(available)
            return
        }
        // Velocity taken up by edge effects that are already stretched
        val consumed = VelocityFactory.create(
            if (EdgeEffectHolder.isStretched(edgeEffects.leftEffect) && FlingVelocity.getX(available) < 0f) {
                // Each axis uses at most one edge: the left edge when it is stretched and the x
                // velocity is negative, otherwise the right edge when it is stretched and x is
                // positive, otherwise 0. The right and bottom cases negate both the velocity
                // passed in and the result, so consume always sees the same sign.
                FlingAbsorption.consume(
                    edgeEffects.getOrCreateLeft(), FlingVelocity.getX(available),
                    Float.fromBits((size shr 32).toInt()), density
                )
            } else if (EdgeEffectHolder.isStretched(edgeEffects.rightEffect) && FlingVelocity.getX(available) > 0f) {
                -FlingAbsorption.consume(
                    edgeEffects.getOrCreateRight(), -FlingVelocity.getX(available),
                    Float.fromBits((size shr 32).toInt()), density
                )
            } else 0f,
            if (EdgeEffectHolder.isStretched(edgeEffects.topEffect) && FlingVelocity.getY(available) < 0f) {
                // The vertical axis scales by height, the low half of size, where the horizontal
                // axis used width from the high half.
                FlingAbsorption.consume(
                    edgeEffects.getOrCreateTop(), FlingVelocity.getY(available),
                    Float.fromBits((size and 0xFFFFFFFFL).toInt()), density
                )
            } else if (EdgeEffectHolder.isStretched(edgeEffects.bottomEffect) && FlingVelocity.getY(available) > 0f) {
                -FlingAbsorption.consume(
                    edgeEffects.getOrCreateBottom(), -FlingVelocity.getY(available),
                    Float.fromBits((size and 0xFFFFFFFFL).toInt()), density
                )
            } else 0f
        )
        // consumed is a packed velocity, so 0L means both components are +0f and nothing needs
        // redrawing yet.
        if (consumed != 0L) invalidate()
        val remaining = FlingVelocity.minus(available, consumed)
        // leftover is the part performFling did not use. For example, a remaining x of 1000 with
        // 600 consumed leaves 400.
        val leftover = FlingVelocity.minus(remaining, performFling(remaining).packedValue)
        scrollCycleInProgress = false
        // A positive leftover x goes to the left edge and a negative one to the right edge with
        // its sign removed. For example, x = -250.4 rounds to -250, and the right effect absorbs
        // 250.
        if (FlingVelocity.getX(leftover) > 0f) {
            val effect = edgeEffects.getOrCreateLeft()
            val absorbed = FlingVelocity.getX(leftover).roundToInt()
            // From API 31 onAbsorb always runs. Below 31 it runs only when the effect's isFinished
            // is true.
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        } else if (FlingVelocity.getX(leftover) < 0f) {
            val effect = edgeEffects.getOrCreateRight()
            val absorbed = -FlingVelocity.getX(leftover).roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        }
        // The vertical axis follows the same rule, sending positive y to the top edge and negative
        // y to the bottom edge.
        if (FlingVelocity.getY(leftover) > 0f) {
            val effect = edgeEffects.getOrCreateTop()
            val absorbed = FlingVelocity.getY(leftover).roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        } else if (FlingVelocity.getY(leftover) < 0f) {
            val effect = edgeEffects.getOrCreateBottom()
            val absorbed = -FlingVelocity.getY(leftover).roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        }
        // Runs after every fling that got past the empty-size check, so pulled edges are released
        // once the fling is done.
        releaseEffects()
    }

    // ─── Pull* helpers ────────────────────────────────────────────────────────
    // Each returns the consumed distance while the effect stays at rest, otherwise the whole scroll.
    fun pullBottom(available: Long): Float {
        // Vertical pulls read the y halves of getScale and available, scaled by height. For height
        // 1000 and y = -50, delta is -0.05, and the bottom effect is pulled by 0.05 at position 1
        // - scale.
        val scale = Float.fromBits((getScale() shr 32).toInt())
        val sizeH = Float.fromBits((size and 0xFFFFFFFFL).toInt())
        val delta = Float.fromBits((available and 0xFFFFFFFFL).toInt()) / sizeH
        val effect = edgeEffects.getOrCreateBottom()
        // On API 31+ residual comes from EdgeEffectDistance.onPullDistance. Below 31 onPull is
        // called and residual is simply -delta.
        val residual = if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectDistance.onPullDistance(effect, -delta, 1f - scale)
        } else {
            effect.onPull(-delta, 1f - scale); -delta
        }
        val consumedPx = Float.fromBits((size and 0xFFFFFFFFL).toInt()) * -residual
        // If the effect still has a distance after the pull, the whole available y is returned.
        // Below API 31 the distance reads as 0, so consumedPx is always returned there.
        return if ((if (Build.VERSION.SDK_INT >= 31) EdgeEffectDistance.getDistance(effect) else 0f) == 0f) {
            consumedPx
        } else {
            Float.fromBits((available and 0xFFFFFFFFL).toInt())
        }
    }

    fun pullLeft(available: Long): Float {
        // Horizontal pulls use the y ratio from getScale as the position along the edge and divide
        // the x component by width. pullLeft passes 1 - scale, and pullRight passes scale.
        val scale = Float.fromBits((getScale() and 0xFFFFFFFFL).toInt())
        val sizeW = Float.fromBits((size shr 32).toInt())
        val delta = Float.fromBits((available shr 32).toInt()) / sizeW
        val effect = edgeEffects.getOrCreateLeft()
        val residual = if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectDistance.onPullDistance(effect, delta, 1f - scale)
        } else {
            effect.onPull(delta, 1f - scale); delta
        }
        // Converts the fraction back to pixels. For example, width 800 and residual 0.1 give 80.
        val consumedPx = Float.fromBits((size shr 32).toInt()) * residual
        return if ((if (Build.VERSION.SDK_INT >= 31) EdgeEffectDistance.getDistance(effect) else 0f) == 0f) {
            consumedPx
        } else {
            Float.fromBits((available shr 32).toInt())
        }
    }

    fun pullRight(available: Long): Float {
        val scale = Float.fromBits((getScale() and 0xFFFFFFFFL).toInt())
        val sizeW = Float.fromBits((size shr 32).toInt())
        val delta = Float.fromBits((available shr 32).toInt()) / sizeW
        val effect = edgeEffects.getOrCreateRight()
        val residual = if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectDistance.onPullDistance(effect, -delta, scale)
        } else {
            effect.onPull(-delta, scale); -delta
        }
        // Negating residual restores the sign of available, since delta was negated on the way in.
        val consumedPx = Float.fromBits((size shr 32).toInt()) * -residual
        return if ((if (Build.VERSION.SDK_INT >= 31) EdgeEffectDistance.getDistance(effect) else 0f) == 0f) {
            consumedPx
        } else {
            Float.fromBits((available shr 32).toInt())
        }
    }

    fun pullTop(available: Long): Float {
        val scale = Float.fromBits((getScale() shr 32).toInt())
        val sizeH = Float.fromBits((size and 0xFFFFFFFFL).toInt())
        val delta = Float.fromBits((available and 0xFFFFFFFFL).toInt()) / sizeH
        val effect = edgeEffects.getOrCreateTop()
        val residual = if (Build.VERSION.SDK_INT >= 31) {
            // pullTop passes delta and scale unchanged, the only pull helper with neither a sign
            // flip nor 1 - scale.
            EdgeEffectDistance.onPullDistance(effect, delta, scale)
        } else {
            effect.onPull(delta, scale); delta
        }
        val consumedPx = Float.fromBits((size and 0xFFFFFFFFL).toInt()) * residual
        return if ((if (Build.VERSION.SDK_INT >= 31) EdgeEffectDistance.getDistance(effect) else 0f) == 0f) {
            consumedPx
        } else {
            Float.fromBits((available and 0xFFFFFFFFL).toInt())
        }
    }

    // ─── Properties ───────────────────────────────────────────────────────────
    /**
     * Pointer position divided by the container size, packed as (x shl 32) or y;
     * the container centre is used while no position is set.
     */
    fun getScale(): Long {
        // Masking off both sign bits makes the unset check ignore the sign of each NaN half.
        val offset = if ((0x7FFFFFFF7FFFFFFFL and overscrollOffset) == 9205357640488583168L) {
            SizeGeometry.center(size)
        } else {
            overscrollOffset
        }
        // For width 800 and x 200, ratioX is 0.25.
        val ratioX = Float.fromBits((offset shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
        val ratioY = Float.fromBits((offset and 0xFFFFFFFFL).toInt()) / Float.fromBits((size and 0xFFFFFFFFL).toInt())
        return (ratioX.toRawBits().toLong() shl 32) or (ratioY.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun releaseEffects() {
        // All four existing effects get onRelease even after an earlier one set releasing. The
        // flag ends true if any of them is not finished afterwards.
        var releasing = false
        edgeEffects.topEffect?.let { it.onRelease(); releasing = !it.isFinished }
        edgeEffects.bottomEffect?.let { it.onRelease(); releasing = !it.isFinished || releasing }
        edgeEffects.leftEffect?.let { it.onRelease(); releasing = !it.isFinished || releasing }
        edgeEffects.rightEffect?.let { it.onRelease(); releasing = !it.isFinished || releasing }
        if (releasing) invalidate()
    }

    fun invalidate() {
        if (invalidationEnabled) invalidationState.setValue(Unit)
    }

    /**
     * Below API 31 every distance reads as 0, so this is always false there. From 31 it is true
     * when any of the four effects exists with a non-zero distance.
     */
    fun isOverscrolling(): Boolean =
        edgeEffects.topEffect.let {
            it != null && (if (Build.VERSION.SDK_INT >= 31) EdgeEffectDistance.getDistance(it) else 0f) != 0f
        } ||
        edgeEffects.bottomEffect.let {
            it != null && (if (Build.VERSION.SDK_INT >= 31) EdgeEffectDistance.getDistance(it) else 0f) != 0f
        } ||
        edgeEffects.leftEffect.let {
            it != null && (if (Build.VERSION.SDK_INT >= 31) EdgeEffectDistance.getDistance(it) else 0f) != 0f
        } ||
        edgeEffects.rightEffect.let {
            it != null && (if (Build.VERSION.SDK_INT >= 31) EdgeEffectDistance.getDistance(it) else 0f) != 0f
        }

    fun updateSize(newSize: Long) {
        // Both checks read size before it is overwritten. Effects are released only when a
        // non-zero size actually changes, so the first measurement releases nothing.
        val wasZero = SizeMath.areEqual(size, 0L)
        val sameSize = SizeMath.areEqual(newSize, size)
        size = newSize
        if (!sameSize) {
            // Each float half is rounded to an int and repacked. For example, 799.6 × 400.2
            // becomes 800 × 400.
            val intSize = (Float.fromBits((newSize shr 32).toInt()).roundToInt().toLong() shl 32) or
                          (Float.fromBits((newSize and 0xFFFFFFFFL).toInt()).roundToInt().toLong() and 0xFFFFFFFFL)
            edgeEffects.size = intSize
            // Vertical edges take (width, height), horizontal edges (height, width)
            edgeEffects.topEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xFFFFFFFFL).toInt())
            edgeEffects.bottomEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xFFFFFFFFL).toInt())
            edgeEffects.leftEffect?.setSize((intSize and 0xFFFFFFFFL).toInt(), (intSize shr 32).toInt())
            edgeEffects.rightEffect?.setSize((intSize and 0xFFFFFFFFL).toInt(), (intSize shr 32).toInt())
            // The negation effects are resized with the same orientation as their matching edges.
            edgeEffects.topNegationEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xFFFFFFFFL).toInt())
            edgeEffects.bottomNegationEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xFFFFFFFFL).toInt())
            edgeEffects.leftNegationEffect?.setSize((intSize and 0xFFFFFFFFL).toInt(), (intSize shr 32).toInt())
            edgeEffects.rightNegationEffect?.setSize((intSize and 0xFFFFFFFFL).toInt(), (intSize shr 32).toInt())
        }
        if (!wasZero && !sameSize) releaseEffects()
    }
}
