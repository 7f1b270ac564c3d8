package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stand-in for Compose animation's transition frame loop (a suspend lambda): the stand-in renderer
// runs no animation frames, so there is nothing for it to run.
class TransitionCoroutine(@JvmField val transition: Transition, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
