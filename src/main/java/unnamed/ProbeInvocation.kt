package unnamed

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.future.await

/**
 * Runs an engine check on the model's dispatcher; the caller's timeout gives up waiting even when
 * a library load hangs. A check that fails reports its error as the result.
 */
class ProbeInvocation(
    private val model: DiagnosticsViewModel,
    private val probe: ZeroArgFunction,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        CompletableFuture.supplyAsync({
            runCatching { probe.invoke() }.getOrElse { "failed (${it.javaClass.simpleName})" }
        }, model.dispatcher.asExecutor()).await()
}
