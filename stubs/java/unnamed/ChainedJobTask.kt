package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Stand-in: merged kotlinx.coroutines suspend lambdas under a renamed name (kind 2: a serial
// launcher's job, which starts once the job before it has ended).
class ChainedJobTask(@JvmField val previous: Job?, @JvmField val launcher: SerialLauncher, continuation: Continuation<*>?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.join()
    }
}
