package unnamed

/** The sing-box service started the session's tunnel. */
data object Started : ServiceState

/** The session was stopped before its start finished. */
data object StoppedState : ServiceState

/** The start was abandoned for [reason] (no service, no answer). */
data class Failed(val reason: String) : ServiceState
