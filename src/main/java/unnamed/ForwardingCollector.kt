package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Merged flow collectors picked by [kind]: 5 hands each change to its sink; 6 is the app's VPN
 * observer: a running session whose profile is no longer stored is ended; 7 hands each session
 * event to whatever waits on it.
 */
class ForwardingCollector(@JvmField val target: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> {
                val (state, ids) = value as Pair<*, *>
                val profile = (state as ConnectionState).config
                if (profile != null && state.isBusy() && profile.id !in (ids as List<*>)) {
                    (target as VpnConnectionManager).disconnect()
                }
            }
            else -> (target as? ChangeSink)?.accept(value)
        }
    }
}
