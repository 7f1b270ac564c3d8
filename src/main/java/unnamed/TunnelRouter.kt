package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TunnelRouter(
    private val engines: Map<Protocol, SerialCodec>,
    private val scope: CoroutineScope,
) : SerialCodec {
    @Volatile private var current: SerialCodec? = null
    @Volatile private var job: Job? = null
    /**
     * Emissions with no subscriber are dropped; 64 extra slots absorb slow subscribers before emit
     * suspends.
     */
    private val events = MutableSharedFlow<ProtocolEvent>(extraBufferCapacity = 64)
    private val eventFlow = events.asSharedFlow()

    override suspend fun isConnected(): Boolean =
        current?.isConnected() ?: false

    override suspend fun connect(request: ConnectRequest): ProtocolResult {
        val protocol = request.protocol
        val engine = engines[protocol]
            ?: return ConnectFailure(UnsupportedProtocol(protocol))
        // Stop relaying the previous engine so its events no longer reach subscribers after a
        // switch.
        job?.cancel()
        current = engine
        // UNDISPATCHED subscribes to the engine's flow before connect runs, so events raised
        // during connect are relayed.
        job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Relay the active engine's events through this router
            engine.events_flow.collect { events.emit(it) }
        }
        return engine.connect(request)
    }

    /**
     * Disconnects every engine, not only the current one; toList iterates over a snapshot.
     */
    override suspend fun disconnectAll() { for (e in engines.values.toList()) e.disconnectAll() }

    override val events_flow: SharedFlow<ProtocolEvent>
        get() = eventFlow

    override fun precheck(request: ConnectRequest): PrecheckResult =
        (engines[request.protocol] ?: return PreconditionFailed(UnsupportedProtocol(request.protocol)))
            .precheck(request)

    override suspend fun query(): ProtocolTelemetry? =
        current?.query()

    override suspend fun handleEvent(event: LinkState) {
        (current ?: return).handleEvent(event)
    }
}
