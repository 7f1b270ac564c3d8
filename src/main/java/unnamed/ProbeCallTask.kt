package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Runs a suspending engine check; a check that fails reports its error as the result. */
class ProbeCallTask(private val probe: suspend (CoroutineScope) -> Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        try {
            probe(scope)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            "failed (${e.javaClass.simpleName})"
        }
}
