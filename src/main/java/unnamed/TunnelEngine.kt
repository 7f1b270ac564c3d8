package unnamed

import kotlinx.coroutines.flow.Flow

/** One tunnel engine (or the router over them) as the connection manager drives it. */
interface TunnelEngine {
    val events: Flow<EngineEvent>

    fun validate(config: ServerConfig): ConfigCheck

    suspend fun start(config: ServerConfig): ConnectResult

    suspend fun stop()

    /** Whether traffic gets through the running tunnel. */
    suspend fun checkReachability(): Boolean

    suspend fun reportLink(link: ConnectionLink) {}

    /** Traffic counters of the running tunnel, or null. */
    suspend fun getTunnelInfo(): Any?
}
