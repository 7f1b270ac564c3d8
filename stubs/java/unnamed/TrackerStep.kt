package unnamed

import kotlin.coroutines.Continuation

// Stand-in: merged Room suspend lambdas under a renamed name (kind 6: sync the invalidation tracker).
class TrackerStep(@JvmField val tracker: TransactionDatabase.Tracker, continuation: Continuation<*>?, @JvmField val kind: Byte) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = tracker.sync()
}
