package unnamed

import kotlin.coroutines.Continuation

/** Kind 1: the session manager's notifier when the account loses access: the VPN is disconnected. */
class ConnectFallbackTask(
    private val connectionManager: ValueProvider,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend () -> Unit {
    override suspend fun invoke() {
        (connectionManager.get() as VpnConnectionManager).disconnect()
    }
}
