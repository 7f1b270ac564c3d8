/*
 * Turns pointer scroll events into an animated scroll followed by a fling. onFling sums an event's
 * scroll deltas, scales them by the view's scroll factors and, if the scroller can move that way,
 * sends them as a PackedVelocity into velocityChannel. fling folds every delta already queued into
 * the first one and feeds each to velocityTracker. It then runs ScrollAnimationBlock with shared
 * holders for the delta, target and animation state, and finally hands a velocity to
 * flingBehavior. waitForNextDelta lets a running animation pick up a later delta within a timeout.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FlingAnimator(
    source: Scroller,
    val view: ViewHandle,
    scope: CoroutineScope,
    density: Density
) : AbstractTaskRunner(source, scope, density) {

    companion object {
        /**
         * Drains whatever the channel holds at this moment and folds the items together with
         * merge, in arrival order; an empty channel gives null and a single item comes back
         * unchanged.
         */
        fun reduceFlow(channel: BufferedChannel): PackedVelocity? {
            var acc: PackedVelocity? = null
            val iterator = IteratorFactory.create(DrainSequenceBlock(ChannelPoll(channel, 0), null))
            while (iterator.hasNext()) {
                val item = iterator.next() as PackedVelocity
                acc = acc?.merge(item) ?: item
            }
            return acc
        }

        // Waits up to timeoutMillis for the next queued delta and restarts the animation state with it.
        suspend fun waitForNextDelta(
            animator: FlingAnimator,
            deltaHolder: Ref.ObjectRef<Any?>,
            targetHolder: FloatHolder,
            scroller: Scroller,
            animationHolder: Ref.ObjectRef<Any?>,
            timeoutMillis: Long
        ): Boolean {
            // A negative timeout means no time is left, so it returns false without waiting.
            if (timeoutMillis < 0L) {
                return false
            }
            // A null result means no delta arrived before the timeout, and the caller gets false.
            val next = Toolkit.withTimeoutOrNull(timeoutMillis, SuspendBlock(animator, null, 11)) as PackedVelocity?
                ?: return false
            // The "apply immediately" flag of the running delta is kept while the animation runs.
            val immediate = (deltaHolder.element as PackedVelocity).immediate
            val offset = next.offset
            val time = next.timeMillis
            // The new offset and time replace the held delta rather than being merged into it.
            deltaHolder.element = PackedVelocity(offset, time, immediate)
            targetHolder.value = scroller.scrollAmount(scroller.reverseOffsetIfNeeded(offset))
            // The animation state is recreated, so the animation restarts toward the new target.
            animationHolder.element = AnimationStates.create(30, 0.0f)
            val tracker = animator.velocityTracker
            // The offset packs x as float bits in the high 32 bits and y in the low 32 bits; each
            // half goes to its own axis tracker with the delta's time.
            tracker.horizontal.addPoint(
                java.lang.Float.intBitsToFloat((next.offset shr 32).toInt()),
                next.timeMillis
            )
            tracker.vertical.addPoint(
                java.lang.Float.intBitsToFloat((next.offset and 4294967295L).toInt()),
                next.timeMillis
            )
            // True only when distance is left on the main axis; a delta whose main-axis amount is
            // near zero returns false.
            return !CommonUtils.isNearZero(targetHolder.value)
        }
    }

    /**
     * onFling fills this queue and fling drains it through reduceFlow; the capacity argument is
     * Int.MAX_VALUE.
     */
    val velocityChannel = ChannelFactory.create(Int.MAX_VALUE, 6, null)

    var pendingState: PendingTask? = null

    /**
     * Reverses f if needed, makes it an offset on the scroll axis and dispatches it to
     * delta.source's scrollScope, then maps the returned offset back to a main-axis float.
     */
    fun convertDelta(delta: ScrollDelta, f: Float): Float {
        val scroller = source
        val offset = scroller.toOffset(scroller.reverseIfNeeded(f))
        val target = delta.source
        return scroller.mainAxisValue(
            scroller.reverseOffsetIfNeeded(target.dispatchScroll(target.scrollScope, offset, 1))
        )
    }

    suspend fun fling(
        scroller: Scroller,
        velocity: PackedVelocity,
        threshold: Float,
        maxSpeed: Float,
    ) {
        val tracker = velocityTracker
        val deltaHolder = Ref.ObjectRef<Any?>()
        deltaHolder.element = velocity
        tracker.horizontal.addPoint(
            java.lang.Float.intBitsToFloat((velocity.offset shr 32).toInt()),
            velocity.timeMillis
        )
        tracker.vertical.addPoint(
            java.lang.Float.intBitsToFloat((velocity.offset and 4294967295L).toInt()),
            velocity.timeMillis
        )
        // Fold every delta already queued into this one so the animation starts only once.
        val oq = reduceFlow(velocityChannel)
        if (oq != null) {
            tracker.horizontal.addPoint(
                java.lang.Float.intBitsToFloat((oq.offset shr 32).toInt()),
                oq.timeMillis
            )
            tracker.vertical.addPoint(
                java.lang.Float.intBitsToFloat((oq.offset and 4294967295L).toInt()),
                oq.timeMillis
            )
            // Combined with merge so that the target computed below covers both the first delta
            // and the queued ones.
            deltaHolder.element = (deltaHolder.element as PackedVelocity).merge(oq)
        }

        val targetHolder = FloatHolder()
        targetHolder.value = scroller.mainAxisValue(
            scroller.reverseOffsetIfNeeded((deltaHolder.element as PackedVelocity).offset)
        )
        // With nothing to scroll on the main axis, neither the animation nor the fling runs.
        if (CommonUtils.isNearZero(targetHolder.value)) {
            return
        }
        val animationHolder = Ref.ObjectRef<Any?>()
        animationHolder.element = AnimationStates.create(30, 0.0f)
        // The block receives the holders by reference, so values it writes are what the velocity
        // fallback below reads.
        scroll(
            ScrollAnimationBlock(
                targetHolder,
                animationHolder,
                deltaHolder,
                threshold,
                this,
                maxSpeed,
                scroller,
                null
            )
        )

        // Float.MAX_VALUE passed to calculate puts no cap on the tracked velocity.
        var flingVelocity = Toolkit.packOffset(
            tracker.horizontal.calculate(Float.MAX_VALUE),
            tracker.vertical.calculate(Float.MAX_VALUE)
        )
        // Example: targetHolder.value 250 with maxSpeed 5 gives speed min(2.5, 5) = 2.5, and spd =
        // 2.5 × 1000 = 2500 on the main axis; the sign of the distance is reversed first if the
        // scroller needs it.
        if (flingVelocity == 0L) {
            // No tracked velocity: derive one from the remaining distance, capped by maxSpeed.
            val speed = kotlin.math.min(
                kotlin.math.abs(targetHolder.value) / 100.0f,
                maxSpeed
            )
            val spd = scroller.reverseIfNeeded(kotlin.math.sign(targetHolder.value)) * speed * 1000.0f
            flingVelocity = if (spd == 0.0f) {
                0L
            } else if (scroller.orientation == ScrollAxis.Horizontal) {
                Toolkit.packOffset(spd, 0.0f)
            } else {
                Toolkit.packOffset(0.0f, spd)
            }
        }
        flingBehavior.performFling(FlingVelocity(flingVelocity))
    }

    fun onFling(event: ScrollEvent): Boolean {
        val screenDensity = density
        val config = view.viewConfiguration as ViewConfiguration

        val sdk = Build.VERSION.SDK_INT
        // Above SDK 26 the view's scaled factors are used; older versions use 64 dp in pixels.
        // Both factors are negated, which inverts the raw direction.
        val verticalFactor =
            -if (sdk > 26) config.scaledVerticalScrollFactor else screenDensity.toPx(64.0f)
        val horizontalFactor =
            -if (sdk > 26) config.scaledHorizontalScrollFactor else screenDensity.toPx(64.0f)
        val list = event.changes
        var total = PackedOffset(0L)
        // Adds up the scroll delta of every change in the event.
        for (change in list) {
            total = PackedOffset(PackedOffset.plus(total.packedValue, change.scrollDelta))
        }
        val packedVel = total.packedValue
        val intBitsToFloat =
            java.lang.Float.intBitsToFloat((packedVel shr 32).toInt()) * horizontalFactor
        val intBitsToFloat2 =
            java.lang.Float.intBitsToFloat((packedVel and 4294967295L).toInt()) * verticalFactor
        // Packs the scaled x and y back into the same 64-bit layout: x in the high half, y in the
        // low half.
        val y2 =
            (java.lang.Float.floatToRawIntBits(
                intBitsToFloat
            ).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(intBitsToFloat2)
                        .toLong() and 4294967295L)
        val a2 = source
        val j = a2.scrollAmount(a2.reverseOffsetIfNeeded(y2))
        // A positive amount needs canScrollForward and a negative one canScrollBackward; a zero
        // amount is never queued.
        val z =
            if (j != 0.0f) if (j > 0.0f) a2.scrollableState.canScrollForward() else a2.scrollableState.canScrollBackward() else false
        if (z) {
            val oq = PackedVelocity(y2, list.first().uptimeMillis, false)
            val sent = velocityChannel.reduce(
                oq
            )
            // True if the channel took the delta; when the scroller cannot move, the result is
            // handledByDefault.
            return sent !is SendFailure
        }
        return handledByDefault
    }
}
