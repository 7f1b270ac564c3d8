package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

// Stand-in: merged library helpers (R8 name): X is kotlinx.coroutines' launch with a trailing
// defaults mask (1: context, 2: start).
object f91 {
    @JvmStatic
    fun X(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, mask)
}
