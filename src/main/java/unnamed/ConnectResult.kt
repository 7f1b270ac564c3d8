package unnamed

/** What an engine's start gives back: the tunnel is up (with its warnings) or it failed. */
sealed interface ConnectResult

data class EngineStarted(val addresses: List<Any?>) : ConnectResult

data class ConnectFailure(val failure: ConnectionFailure) : ConnectResult
