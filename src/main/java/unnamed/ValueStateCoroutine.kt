/*
 * Holds three suspend bodies chosen by variant, all started from invoke with a CoroutineScope
 * receiver that create otherwise ignores. Variant 0 waits for a Job, then sends a
 * PressInteraction.Press at $value and its Release through qr1.b. Variant 1 calls the optional
 * handler in p73.v with an xy1 built from $value, then calls a on a t73 scope with an o73 target.
 * Variant 2 cancels any press held in a qs1 state, then sends a new Press and stores it there.
 * label records the resume point, and pending keeps what a resumed step still needs.
 */
package unnamed

import androidx.compose.foundation.interaction.PressInteraction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
class ValueStateCoroutine : RawResultSuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Variant 0 uses labels 0 to 3, and variants 1 and 2 use 0 to 2; an unexpected value on entry
     * throws IllegalStateException.
     */
    @JvmField
    var label: Byte = 0

    // Selects which of the three merged lambda bodies runs.
    @JvmField
    val variant: Byte

    @JvmField
    val `$anchored`: Any?

    @JvmField
    val `$value`: Long

    /**
     * $target holds a nullable qr1 for variants 0 and 2 and an o73 for variant 1.
     */
    @JvmField
    val `$target`: Any?

    @JvmField
    var pending: Any? = null

    /**
     * Only variants 0 and 2 use this constructor. `$anchored` is a Job for 0 and a qs1 for 2.
     */
    constructor(anchored: Any?, value: Long, interactions: qr1?, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        `$anchored` = anchored
        `$value` = value
        `$target` = interactions
    }

    /**
     * In the variant 1 constructor, pending holds the p73 owner, $anchored the t73 scope and
     * $target the o73.
     */
    constructor(handlerOwner: p73, value: Long, scope: t73, target: o73, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        pending = handlerOwner
        `$value` = value
        `$anchored` = scope
        `$target` = target
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        val continuation = completion as Continuation<Any?>
        return (this.create(continuation, scope) as ValueStateCoroutine).invokeSuspendRaw(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant.toInt()) {
            0 -> {
                val job = `$anchored` as Job
                val interactions = `$target` as qr1?
                return ValueStateCoroutine(job, `$value`, interactions, completion, 0)
            }
            1 -> {
                val handlerOwner = pending as p73
                val scope = `$anchored` as t73
                val target = `$target` as o73
                return ValueStateCoroutine(handlerOwner, `$value`, scope, target, completion)
            }
            else -> {
                val state = `$anchored` as qs1
                val interactions = `$target` as qr1?
                return ValueStateCoroutine(state, `$value`, interactions, completion, 2)
            }
        }
    }

    override fun invokeSuspendRaw(result: Any?): Any? {
        val unit: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val interactions = `$target` as qr1
                val release: PressInteraction.Release
                // label 2 means the Press was sent and its matching Release was parked in pending
                // across the suspension.
                if (label.toInt() == 2) {
                    release = pending as PressInteraction.Release
                    ResultChecks.throwOnFailure(result)
                } else {
                    when (label.toInt()) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            val job = `$anchored` as Job
                            label = 1
                            if (job.join(this) == suspended) {
                                return suspended
                            }
                        }
                        1 -> ResultChecks.throwOnFailure(result)
                        3 -> {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // $value is the press position, and the Release is built from this Press so
                    // both describe the same interaction.
                    val press = PressInteraction.Press(`$value`)
                    release = PressInteraction.Release(press)
                    pending = release
                    label = 2
                    if (interactions.b(press, this) == suspended) {
                        return suspended
                    }
                }
                // Trace: label 0 joins the Job, label 1 sends the Press, label 2 sends the
                // Release, and label 3 only returns unit. pending is cleared once the Release no
                // longer needs saving.
                pending = null
                label = 3
                if (interactions.b(release, this) != suspended) {
                    return unit
                }
                return suspended
            }
            1 -> {
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val handler = (pending as p73).v
                        // With no handler, nothing is sent at label 0, and control goes straight
                        // to scope.a.
                        if (handler != null) {
                            val offset = xy1(`$value`)
                            label = 1
                            if (handler.f(offset, this) == suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val scope = `$anchored` as t73
                val target = `$target` as o73
                // scope.a runs after the handler step, with label 2 set so that a resume just
                // returns unit.
                label = 2
                if (scope.a(target, this) != suspended) {
                    return unit
                }
                return suspended
            }
            else -> {
                val interactions = `$target` as qr1?
                val state = `$anchored` as qs1
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // A press already in state gets a Cancel before the new press. When
                        // interactions is null no Cancel is sent, but state is still cleared.
                        val previous = state.value as PressInteraction.Press?
                        if (previous != null) {
                            val cancel = PressInteraction.Cancel(previous)
                            if (interactions != null) {
                                // state is parked in pending so branch 1 can clear it after the
                                // Cancel send resumes.
                                pending = state
                                label = 1
                                if (interactions.b(cancel, this) == suspended) {
                                    return suspended
                                }
                            }
                            state.value = null
                        }
                    }
                    1 -> {
                        val resumedState = pending as qs1
                        ResultChecks.throwOnFailure(result)
                        resumedState.value = null
                    }
                    2 -> {
                        // After the send resumes, the new press is recovered from pending and only
                        // then stored in state.
                        val press = pending as PressInteraction.Press
                        ResultChecks.throwOnFailure(result)
                        state.value = press
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val press = PressInteraction.Press(`$value`)
                if (interactions != null) {
                    pending = press
                    label = 2
                    if (interactions.b(press, this) == suspended) {
                        return suspended
                    }
                }
                // state.value gets the new press whether or not interactions is null.
                state.value = press
                return unit
            }
        }
    }
}
