package unnamed

import com.belnenex.vpn.vpn.AwgVpnService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Watches a started tunnel's handshakes for as long as the service's monitor job runs. */
class SessionMonitorTask(
    private val session: TunnelState2,
    private val service: AwgVpnService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HandshakeWatchdog(session, service).run(scope)
}
