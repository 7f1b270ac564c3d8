package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The side job a once-a-second clock launches next to its ticks (kind 0); its host holds none here. */
class TickerStep(@JvmField val host: TickerHost, continuation: Continuation<*>?, @JvmField val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
