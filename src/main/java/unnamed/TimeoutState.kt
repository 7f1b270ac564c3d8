package unnamed

import kotlinx.coroutines.CompletableDeferred

/** What DelayedTimeout reports its expiry to: the waiter still pending, if any. */
class TimeoutState {
    @JvmField
    var pending: CompletableDeferred<Any?>? = null
}

/** The time limit of a request that ran out, in milliseconds. */
class RequestTimeout(@JvmField val timeoutMillis: Long)

/** A wait's outcome when its time ran out. */
class TimeoutOutcome(@JvmField val timeout: RequestTimeout)
