package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stand-in: Compose's window recomposer run loop (runRecomposeAndApplyChanges, a merged suspend
// lambda, kind 1) under a renamed name. The stand-in renderer recomposes the tree itself, so
// there is nothing for the loop to run.
class RecomposerRun(@JvmField val arity: Int, continuation: Continuation<*>?, @JvmField val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
