@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation

// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under a readable name: create with the
// completion first is create with its arguments swapped, invokeSuspendRaw is invokeSuspend taking the
// raw result.
abstract class RawResultSuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {
    @Suppress("UNCHECKED_CAST")
    open fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        super.create(value, completion!!) as Continuation<Any?>

    abstract fun invokeSuspendRaw(result: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    final override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspendRaw(result.value)
}
