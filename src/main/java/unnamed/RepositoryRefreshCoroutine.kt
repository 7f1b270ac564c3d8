/*
 * Wraps a single call to RandomSource.execute with an AccountSyncCoroutine built from
 * hRepository.randomSource, started from invoke with a CoroutineScope receiver. The started flag
 * makes the first invokeSuspendRaw issue the call, and any later resume only checks the result and
 * returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
class HRepositoryCoroutine(
    @JvmField val hRepository: HRepository,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte,
) : RawResultSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var started: Boolean = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        val continuation = completion as Continuation<Any?>
        return (this.create(continuation, scope) as HRepositoryCoroutine).invokeSuspendRaw(Unit)
    }

    /**
     * create carries variant over, but invokeSuspendRaw never reads it, so both values run the
     * same body.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (variant.toInt()) {
            0 -> HRepositoryCoroutine(hRepository, completion, 0)
            else -> HRepositoryCoroutine(hRepository, completion, 1)
        }
    }

    override fun invokeSuspendRaw(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // started is set before execute, so a resume after suspension does not start a second
        // sync.
        if (started) {
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            started = true
            val source = hRepository.randomSource
            if (RandomSource.execute(AccountSyncCoroutine(source, null, 0), this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
