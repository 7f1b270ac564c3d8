/*
 * Runs one of four actions on a VpnConnectionManager, chosen by the branch byte: a reachability
 * check, a check of the connected link, stopping the tunnel, or forwarding availability changes.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ReachabilityProbe(
    private val manager: VpnConnectionManager,
    private val branch: Byte,
) {
    suspend fun run(): kotlin.Any? =
        when (branch.toInt()) {
            0 -> manager.tunnel.checkReachability()
            // Suspends until the first ConnectedState, then yields true only for a VerifiedLink of
            // kind ReachabilityCheck.
            1 -> (manager.stateFlow.first { it is ConnectedState } as? ConnectedState)?.link
                .let { it is VerifiedLink && it.kind == LinkCheck.ReachabilityCheck }
            2 -> manager.tunnel.stop()
            else -> {
                // The first emission only records the starting value
                var isFirst = true
                // Collection never completes on its own. For values true, true, false, the first
                // true is skipped, the repeat is dropped and only false is forwarded.
                manager.stateHolder.changes
                    .map { it.isAvailable }
                    .distinctUntilChanged()
                    .collectLatest { available ->
                        if (isFirst) {
                            isFirst = false
                        } else {
                            manager.onAvailabilityChanged(available)
                        }
                    }
            }
        }
}
