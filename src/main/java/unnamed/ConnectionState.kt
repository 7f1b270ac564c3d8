package unnamed

/**
 * The VPN connection as the connection manager reduces it from its events; the home screen shows
 * it. [ConnectedState] is the connected case.
 */
interface ConnectionState {
    /** The profile of the session, when one is starting, up or ending. */
    val config: ServerConfig? get() = null

    /** True while a tunnel session is starting, up or ending. */
    fun isBusy(): Boolean = this is Connecting || this is ConnectedState || this is Disconnecting
}

data class IdleState(val reason: DisconnectReason? = null) : ConnectionState

data class Connecting(override val config: ServerConfig, val phase: ConnectPhase, val attempt: Int) : ConnectionState

data class Disconnecting(override val config: ServerConfig) : ConnectionState

data class FailedState(val failure: ConnectionFailure, override val config: ServerConfig?) : ConnectionState

/** Steps of a connect, in the order the home screen names them. */
enum class ConnectPhase {
    CheckingPermission,
    StartingService,
    LoadingProfile,
    ResolvingEndpoint,
    EstablishingTunnel,
    WaitingForHandshake,
    WaitingForNetwork,
    Reconnecting,
}

enum class DisconnectReason { Revoked, UserRequested, ReconnectExhausted, ProcessRestarted }
