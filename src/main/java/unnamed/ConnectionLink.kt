package unnamed

import java.time.Instant

/**
 * How sure the manager is that a connected tunnel carries traffic: healthy, a check pending since
 * [NotificationKind.at], or lost since [LinkVerified.at].
 */
interface ConnectionLink

data object LinkHealthy : ConnectionLink

/** A check of the link is pending: the engine's handshake or a reachability probe. */
data class NotificationKind(val at: Instant, val kind: PendingCheck) : ConnectionLink

enum class PendingCheck { EngineHandshake, ReachabilityCheck }
