package unnamed

import kotlinx.coroutines.CoroutineScope

/** One of sendEvent's suspending tasks run on its target; kind 3 is the Xray check on a context. */
class ContextProbeTask(private val target: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = sendEvent(kind, target)
}
