@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation

// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda (R8 name): o is create with its
// arguments swapped (completion first), q is invokeSuspend taking the raw result.
abstract class c53(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {
    @Suppress("UNCHECKED_CAST")
    open fun o(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        super.create(value, completion!!) as Continuation<Any?>

    abstract fun q(result: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        o(completion as Continuation<Any?>, value) as Continuation<Unit>

    final override fun invokeSuspend(result: Result<Any?>): Any? = q(result.value)
}
