/*
 * Routes TunnelEngine calls to one engine per protocol. start picks the request's engine, makes it
 * current and relays its events into one shared flow. Reachability checks, tunnel info and link
 * reports go to the current engine, and stop reaches every engine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TunnelRouter(
    private val engines: Map<Protocol, TunnelEngine>,
    private val scope: CoroutineScope,
) : TunnelEngine {
    @Volatile private var current: TunnelEngine? = null
    @Volatile private var job: Job? = null
    /**
     * Subscribers that fall behind get 64 buffered events before the relay's emit suspends.
     */
    private val relayed = MutableSharedFlow<EngineEvent>(extraBufferCapacity = 64)
    private val eventFlow = relayed.asSharedFlow()

    /**
     * Yields false when no engine has been started yet.
     */
    override suspend fun checkReachability(): Boolean =
        current?.checkReachability() ?: false

    override suspend fun start(request: ServerConfig): ConnectResult {
        val protocol = request.protocol
        // An unsupported protocol returns here, before the current engine or relay job is touched.
        val engine = engines[protocol]
            ?: return ConnectFailure(UnsupportedProtocol(protocol))
        // Cancelling the old relay keeps the previous engine's events out of the shared flow.
        job?.cancel()
        current = engine
        // UNDISPATCHED starts collecting before engine.start runs, so events emitted while
        // starting are relayed.
        job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Relay the active engine's events through this router
            engine.events.collect { relayed.emit(it) }
        }
        return engine.start(request)
    }

    /**
     * Every engine is stopped, but current and the relay job are kept as they were.
     */
    override suspend fun stop() { for (e in engines.values.toList()) e.stop() }

    override val events: Flow<EngineEvent>
        get() = eventFlow

    override fun validate(request: ServerConfig): ConfigCheck =
        engines[request.protocol]?.validate(request)
            ?: ConfigInvalid(UnsupportedProtocol(request.protocol))

    override suspend fun getTunnelInfo(): Any? =
        current?.getTunnelInfo()

    override suspend fun reportLink(event: ConnectionLink) {
        (current ?: return).reportLink(event)
    }
}
