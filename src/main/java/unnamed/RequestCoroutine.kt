/*
 * Collects the flow returned by brokerService.a() with a ku collector built from request, and
 * completes with Unit once d returns or its suspension resumes. started is set just before d, so a
 * resume skips straight to the result check instead of subscribing again.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
class RequestCoroutine(
    @JvmField val brokerService: d81,
    @JvmField val request: ty2,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte,
) : RawResultSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var started: Boolean = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        val continuation = completion as Continuation<Any?>
        return (this.create(continuation, scope) as RequestCoroutine).invokeSuspendRaw(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (variant.toInt()) {
            0 -> RequestCoroutine(brokerService, request, completion, 0)
            else -> RequestCoroutine(brokerService, request, completion, 1)
        }
    }

    override fun invokeSuspendRaw(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (started) {
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val flow = brokerService.a()
            // variant reaches ku only as a byte: 0 stays 0, and any nonzero value becomes 1.
            val collector = when (variant.toInt()) {
                0 -> ku(request, 0.toByte())
                else -> ku(request, 1.toByte())
            }
            started = true
            if (flow.d(collector, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
