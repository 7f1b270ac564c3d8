package unnamed

import java.time.Instant

/** What a tunnel session reports about itself: up since, down since, or failed with a reason. */
sealed interface SessionEvent

data class SessionUp(@JvmField val startedAt: Instant) : SessionEvent

data class SessionDown(@JvmField val stoppedAt: Instant) : SessionEvent

data class SessionError(@JvmField val reason: ConnectionFailure) : SessionEvent

/** A connect's outcome told by the session's first event: it came up, or it went down. */
data class SessionStarted(val startedAt: Instant) : ConnectOutcome

data class SessionStopped(val stoppedAt: Instant) : ConnectOutcome

/** Why a session ended before reporting anything. */
enum class FailureReason : ConnectionFailure { TunnelFailed }
