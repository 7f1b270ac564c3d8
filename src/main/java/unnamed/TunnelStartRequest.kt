package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A composed tunnel waiting for the VPN service; [result] is completed with the start's outcome. */
class TunnelStartRequest(
    @JvmField val id: String,
    @JvmField val config: TunnelConfig,
    @JvmField val result: CompletableDeferred<ConnectResult>,
)
