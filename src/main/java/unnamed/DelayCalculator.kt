/*
 * Forwards delay amounts to a CoroutineRunner while enabled is true. computeDelay converts
 * available to the runner's scalar, applies its direction, lets runner.target consume it, and
 * converts the consumed part back the same way; it gives 0 when disabled or when the target is
 * busy. awaitDelay asks runner.settle for the handled part and returns ScaledDelay.difference of
 * the request and that part, keeping the request in its continuation across a suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DelayCalculator(
  @JvmField val runner: CoroutineRunner,
  @JvmField var enabled: Boolean
) : DelayPolicy {
  override fun computeDelay(source: Int, consumed: Long, available: Long): Long {
    if (enabled) {
      val runner = this.runner
      if (!runner.target.isBusy()) {
        return runner.fromScalar(
          runner.applyDirection(runner.target.consume(runner.applyDirection(runner.toScalar(available))))
        )
      }
    }
    return 0L
  }

  override fun awaitDelay(consumed: Long, available: Long, completion: Continuation<Any?>?): Any? {
    var requested = available
    val continuation: AwaitDelayContinuation
    // A sign bit in label marks a resumption of this same call, and it is cleared so label reads 0
    // or 1; any other completion is wrapped in a new frame.
    if (completion is AwaitDelayContinuation && (completion.label and Int.MIN_VALUE) != 0) {
      completion.label = completion.label - Int.MIN_VALUE
      continuation = completion
    } else {
      continuation = AwaitDelayContinuation(this, completion as ContinuationFrame?)
    }
    var outcome = continuation.result
    val label = continuation.label
    var remaining: Long
    if (label != 0) {
      if (label != 1) {
        error("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      requested = continuation.savedValue
      ResultChecks.throwOnFailure(outcome)
      remaining = (outcome as ScaledDelay).packedValue
      remaining = ScaledDelay.difference(requested, remaining)
    } else {
      ResultChecks.throwOnFailure(outcome)
      val enabled = this.enabled
      remaining = 0L
      if (enabled) {
        val runner = this.runner
        if (!runner.suppressed) {
          continuation.savedValue = requested
          continuation.label = 1
          outcome = runner.settle(requested, continuation)
          val suspended = COROUTINE_SUSPENDED
          if (outcome === suspended) {
            return suspended
          }
          remaining = (outcome as ScaledDelay).packedValue
        }
        // With the runner suppressed, remaining is still 0 here, so the difference is taken
        // against 0; when disabled, the result is ScaledDelay(0).
        remaining = ScaledDelay.difference(requested, remaining)
      }
    }
    return ScaledDelay(remaining)
  }
}
