/*
 * Bundles its five captured values into a ko2 block and passes it with this continuation to sw.q,
 * finishing with Unit. started ensures the call runs once: after it is set, a resume only rethrows
 * a failed result. invoke makes a fresh copy per completion, so the flag starts false.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PCoroutine(
    @JvmField val `$param`: Any?,
    @JvmField val `$parent`: Any?,
    @JvmField val `$composition`: oo2,
    @JvmField val `$revolving`: he3,
    @JvmField val `$pointerIconService`: Float,
    completion: Continuation<Any?>?,
) : RawResultSuspendLambda(1, completion), Function1<Any?, Any?> {

    @JvmField
    var started: Boolean = false

    override fun invoke(value: Any?): Any? {
        val continuation = value as Continuation<Any?>
        return PCoroutine(`$param`, `$parent`, `$composition`, `$revolving`, `$pointerIconService`, continuation).invokeSuspendRaw(Unit)
    }

    override fun invokeSuspendRaw(result: Any?): Any? {
        if (started) {
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val block = ko2(`$param`, `$parent`, `$composition`, `$revolving`, `$pointerIconService`, null)
            started = true
            val outcome = sw.q(block, this)
            val suspended = COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
