package unnamed

import java.time.Instant

/**
 * How the link of a connected tunnel stands: not checked ([LinkHealthy]), verified at
 * [NotificationKind.at] by the engine's handshake or a reachability check, or unconfirmed since
 * [LinkVerified.at].
 */
interface ConnectionLink

data object LinkHealthy : ConnectionLink

/** The link was verified at [at], by [kind]. */
data class NotificationKind(val at: Instant, val kind: PendingCheck) : ConnectionLink

enum class PendingCheck { EngineHandshake, ReachabilityCheck }
