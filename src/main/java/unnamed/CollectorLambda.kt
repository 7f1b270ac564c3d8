/*
 * Suspend lambda that takes a CoroutineScope and hands a task built from that scope and the
 * callback to store. Variant 0 wraps them in a HandlerCollectLambda run through
 * ActorSupport.execute, and any other variant wraps them in a HandlerSendLambda passed to
 * ActorImpl.submit. invoke does not run its own instance: it asks create for a copy carrying
 * store, callback and variant with the scope saved, then starts that copy. The initialized flag
 * separates a first run, which builds and hands over the task, from a resume, which only checks
 * the result.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class CollectorLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
  /**
   * Set just before the task is handed over, so a resume after suspension only rethrows a failed
   * result.
   */
  @JvmField
  var initialized: Boolean = false

  /**
   * Filled only on the copy made by create, and read once when the task is built.
   */
  @JvmField
  var scope: Any? = null

  /**
   * 0 selects the collect path; create turns every other value into 1, the send path.
   */
  @JvmField
  val variant: Byte

  @JvmField
  val store: Actor?

  @JvmField
  val callback: Handler?

  constructor(store: Actor?, callback: Handler?, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
    this.variant = variant
    this.store = store
    this.callback = callback
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    val variant = this.variant
    val unit = Unit
    val launchScope = value as CoroutineScope?
    val continuation = completion as Continuation<Any?>?
    return when (variant.toInt()) {
      0 -> (create(continuation, launchScope) as CollectorLambda).invokeSuspend(unit)
      else -> (create(continuation, launchScope) as CollectorLambda).invokeSuspend(unit)
    }
  }

  override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
    return when (variant.toInt()) {
      0 -> {
        val callback = this.callback
        val lambda = CollectorLambda(store, callback, completion, 0.toByte())
        lambda.scope = value
        lambda
      }

      else -> {
        val callback = this.callback
        val lambda = CollectorLambda(store, callback, completion, 1.toByte())
        lambda.scope = value
        lambda
      }
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val variant = this.variant
    var outcome: Any? = Unit
    val callback = this.callback
    val store = this.store
    val suspended = COROUTINE_SUSPENDED
    when (variant.toInt()) {
      0 -> {
        val initialized = this.initialized
        if (initialized) {
          if (initialized) {
            ResultChecks.throwOnFailure(result)
          } else {
            error("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          ResultChecks.throwOnFailure(result)
          val launchScope = scope as CoroutineScope?
          val task = HandlerCollectLambda(launchScope, callback, null)
          this.initialized = true
          // If execute suspends, COROUTINE_SUSPENDED is returned and the lambda finishes on
          // resume; otherwise outcome stays Unit.
          if (ActorSupport.execute(store, task, this) === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }

      else -> {
        val initialized = this.initialized
        if (initialized) {
          if (initialized) {
            ResultChecks.throwOnFailure(result)
          } else {
            error("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          ResultChecks.throwOnFailure(result)
          val launchScope = scope as CoroutineScope?
          val task = HandlerSendLambda(launchScope, callback, null)
          this.initialized = true
          // store must be an ActorImpl here; a null or other Actor fails the cast before submit
          // runs.
          if ((store as ActorImpl).submit(task, this) === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
    }
  }
}
