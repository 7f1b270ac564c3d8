package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the AmneziaWG engine and its VPN service share: the connect waiting for the service, the
 * running tunnel and the tunnel's events (handshakes, stops).
 */
class VpnRuntime {
    /** Set by the engine before it starts the service; the service's CONNECT takes it. */
    @JvmField
    val activeSession = AtomicReference<TunnelStartRequest?>(null)

    @JvmField
    @Volatile
    var activeTunnel: TunnelState2? = null

    /** Events nobody collects are dropped; the buffer absorbs a slow collector. */
    @JvmField
    val events = MutableSharedFlow<EngineEvent>(extraBufferCapacity = 64)
}
