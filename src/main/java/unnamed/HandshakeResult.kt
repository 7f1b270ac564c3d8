package unnamed

import java.time.Instant

/** How the wait for a new tunnel's first handshake ended. */
sealed interface HandshakeResult

data class HandshakeCompleted(val at: Instant) : HandshakeResult

/** The engine reported the tunnel ready and its link already checked. */
data class HandshakeVerified(val at: Instant) : HandshakeResult

data class HandshakeStopped(val reason: TunnelStopReason) : HandshakeResult

data object HandshakeTimedOut : HandshakeResult
