package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Stand-in: merged kotlinx.coroutines suspend lambdas under a renamed name (kind 0: await the
// deferred's value).
class AwaitTask(@JvmField val deferred: Deferred<Any?>, continuation: Continuation<*>?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = deferred.await()
}
