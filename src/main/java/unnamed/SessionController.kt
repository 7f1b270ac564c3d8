package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/** Hands session updates to whoever collects them; each update is applied by the collector. */
class SessionController {
    @JvmField
    val updates = Channel<Any?>(Channel.UNLIMITED)
}

/** Applies each session update (kind 4) in the given scope. */
class SessionCollector(
    @JvmField val controller: SessionController,
    @JvmField val scope: CoroutineScope?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (value as? suspend () -> Unit)?.invoke()
    }
}

/** The updates channel read as a flow (each update taken once). */
fun <T> kotlinx.coroutines.channels.ReceiveChannel<T>.asFlow(): kotlinx.coroutines.flow.Flow<T> = receiveAsFlow()
