package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Stand-ins: what ProbeDelayRoutine.awaitTrafficSource (a merged library routine nothing in the
// app starts) names: a source moved to a target within a time limit, in a context.

/** Something moved toward a target, suspending until it is there. */
fun interface TrafficSource {
    suspend fun moveTo(target: Timeout, context: CoroutineContext)
}

/** A time limit in milliseconds. */
class Timeout(@JvmField val millis: Long)

/** The context awaitTrafficSource moves in. */
object Contexts {
    @JvmField
    val standard: CoroutineContext = EmptyCoroutineContext
}
