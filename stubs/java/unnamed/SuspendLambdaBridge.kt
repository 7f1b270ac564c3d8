@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation

// Stand-in: opens kotlin.coroutines.jvm.internal.SuspendLambda to the renamed lambda base
// (SuspendLambda), which is written in Java so that Kotlin and Java subclasses can both
// override invokeSuspend(Object), the step the coroutine machinery calls.
abstract class SuspendLambdaBridge(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
