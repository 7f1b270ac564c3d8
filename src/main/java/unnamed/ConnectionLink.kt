package unnamed

import java.time.Instant

/**
 * How the link of a connected tunnel stands: not checked ([UnknownLink]), verified at
 * [VerifiedLink.at] by the engine's handshake or a reachability check, or unconfirmed since
 * [UnconfirmedLink.at].
 */
interface ConnectionLink

data object UnknownLink : ConnectionLink

/** The link was verified at [at], by [kind]. */
data class VerifiedLink(val at: Instant, val kind: LinkCheck) : ConnectionLink

enum class LinkCheck { EngineHandshake, ReachabilityCheck }
