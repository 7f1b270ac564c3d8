package unnamed

import java.time.Instant

/** An input to the connection manager's state reducer. */
sealed interface AsyncEvent

data class StartRequested(val config: ServerConfig) : AsyncEvent

data object StopRequested : AsyncEvent

class TunnelStarting : AsyncEvent

data object TunnelStarted : AsyncEvent

data class HandshakeDone(val at: Instant, val addresses: List<Any?>) : AsyncEvent

data class HandshakeConfirmed(val at: Instant, val addresses: List<Any?>) : AsyncEvent

/** A reachability check through the tunnel got through at [at]: the link is verified. */
data class ReachabilityStarted(val at: Instant) : AsyncEvent

data class LinkLost(val at: Instant) : AsyncEvent

data object LinkRestored : AsyncEvent

data class ConnectionFailed(val failure: ConnectionFailure) : AsyncEvent

data class EngineStopped(val reason: TunnelStopReason) : AsyncEvent

data class ReconnectScheduled(val attempt: Int) : AsyncEvent

data class ReconnectGaveUp(val attempts: Int) : AsyncEvent

data object AwaitingNetwork : AsyncEvent

data object NetworkReturned : AsyncEvent

data object StopCompleted : AsyncEvent
