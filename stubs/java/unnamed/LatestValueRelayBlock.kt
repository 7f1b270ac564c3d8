package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

// Stand-in: the block a latest-value flow operator launches for each value (a suspend lambda
// in kotlinx.coroutines, with no public class): it relays the upstream flow to the downstream
// collector until the next value replaces it.
class LatestValueRelayBlock(
    private val upstream: Flow<Any?>,
    private val downstream: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = downstream.emitAll(upstream)
}
