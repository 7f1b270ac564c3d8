package unnamed

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The device's default network, from the system's network callbacks: [changes] as they come,
 * [network] the latest (starting from the active network when the monitor is made).
 */
class NetworkMonitor(context: Context, scope: CoroutineScope) {
    private val manager = context.getSystemService(ConnectivityManager::class.java)!!

    val changes: Flow<NetworkIdentity> = callbackFlow {
        val callback = ConnectivityCallback(this, NetworkStateMapper(), manager)
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }

    val network: StateFlow<NetworkIdentity> = changes.stateIn(
        scope,
        SharingStarted.Eagerly,
        manager.activeNetwork?.let { NetworkStateMapper.map(it, manager.getNetworkCapabilities(it)) } ?: DisconnectedState,
    )
}
