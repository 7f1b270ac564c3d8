/*
 * Holds two suspend bodies chosen by variant, each started through invoke with a receiver that
 * create stores in textClassifier. Variant 0 receives a TextClassifier and calls a on the n72
 * classification with the text, timestamp and classifier. Variant 1 receives a qn2 scope and calls
 * hg2.e with a target computed by source.h from the timestamp and an ra block over the bf2 ref,
 * source and scope. Both run their call once, guarded by startedOnce, and finish with Unit.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AICoroutine : RawResultSuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    var startedOnce: Boolean = false

    @JvmField
    var textClassifier: Any? = null

    // Selects which of the two merged lambda bodies runs.
    @JvmField
    val variant: Byte

    /**
     * $selectionStartIndex and $text change type by variant: an n72 and a CharSequence for 0, an
     * sn2 and a bf2 for 1. The casts in create and invokeSuspendRaw depend on this pairing.
     */
    @JvmField
    val `$selectionStartIndex`: Any?

    @JvmField
    val `$text`: Any?

    @JvmField
    val `$currentTimeMillis`: Long

    /**
     * This is the variant 1 constructor; the two constructors are told apart only by their
     * parameter types and order.
     */
    constructor(source: sn2, currentTimeMillis: Long, ref: bf2, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        `$selectionStartIndex` = source
        `$currentTimeMillis` = currentTimeMillis
        `$text` = ref
    }

    /**
     * This is the variant 0 constructor, and it stores the timestamp unchanged in
     * $currentTimeMillis.
     */
    constructor(currentTimeMillis: Long, completion: Continuation<Any?>?, classification: n72, text: CharSequence) : super(2, completion) {
        variant = 0
        `$selectionStartIndex` = classification
        `$text` = text
        `$currentTimeMillis` = currentTimeMillis
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (variant.toInt()) {
            0 -> {
                val classifier = value as TextClassifier
                (this.create(completion as Continuation<Any?>, classifier) as AICoroutine).invokeSuspendRaw(unit)
            }
            else -> {
                val scope = value as qn2
                (this.create(completion as Continuation<Any?>, scope) as AICoroutine).invokeSuspendRaw(unit)
            }
        }
    }

    /**
     * create copies the captured values into a fresh instance whose startedOnce is false, then
     * records the receiver for invokeSuspendRaw.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant.toInt()) {
            0 -> {
                val classification = `$selectionStartIndex` as n72
                val text = `$text` as CharSequence
                val coroutine = AICoroutine(`$currentTimeMillis`, completion, classification, text)
                coroutine.textClassifier = value
                return coroutine
            }
            else -> {
                val coroutine = AICoroutine(`$selectionStartIndex` as sn2, `$currentTimeMillis`, `$text` as bf2, completion)
                coroutine.textClassifier = value
                return coroutine
            }
        }
    }

    override fun invokeSuspendRaw(result: Any?): Any? {
        val unit: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                if (startedOnce) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val classifier = textClassifier as TextClassifier
                    val classification = `$selectionStartIndex` as n72
                    val text = `$text` as CharSequence
                    // This is set before the call. If the call suspends, the resumed invokeSuspendRaw skips
                    // it and only returns unit.
                    startedOnce = true
                    if (classification.a(text, `$currentTimeMillis`, classifier, this) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val source = `$selectionStartIndex` as sn2
                if (startedOnce) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = textClassifier as qn2
                    // The target passed to hg2.e is computed from the captured timestamp at the
                    // first run, not on resume.
                    val target = source.h(`$currentTimeMillis`)
                    val ref = `$text` as bf2
                    val block = ra(ref, source, scope, 11.toByte())
                    // As in variant 0, the flag is set before the call, so a resume returns unit
                    // without calling hg2.e again.
                    startedOnce = true
                    if (hg2.e(0.0f, target, 0.0f, ns3.V(0.0f, 0.0f, null, 7), block, this) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
