package unnamed

/** The answer of [VpnConnectionManager.connect]: the session is starting, needs the VPN consent, or failed. */
sealed interface ConnectOutcome

data object ConnectStarted : ConnectOutcome

data object PermissionRequired : ConnectOutcome

data class ConnectFailed(val failure: ConnectionFailure) : ConnectOutcome
