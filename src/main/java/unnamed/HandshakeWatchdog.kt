/*
 * Polls the native tunnel's stats once a second while the scope is active. Each new handshake
 * timestamp emits a Handshake event and refreshes the notification. If bytes keep going out but no
 * handshake arrives within ENGINE_TIMEOUT after sending resumed on a stale handshake, the tunnel
 * is shut down as failed. The counters are local variables, so each call to run starts from
 * scratch.
 */
package unnamed

import android.util.Log
import com.belnenex.vpn.awgnative.AwgNative
import com.belnenex.vpn.vpn.AwgVpnService
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class HandshakeWatchdog(
    private val state: TunnelState2,
    private val service: AwgVpnService,
) {
    suspend fun run(scope: CoroutineScope) {
        var lastHandshake: Instant? = null
        var lastSent = 0L
        var sendingSince: Instant? = null
        var tick = 0
        while (scope.isActive) {
            delay(1000)
            // The loop ends without a shutdown if the tunnel is stopped, config returns null or
            // parse returns null.
            val status = (if (state.stopped) null else HandshakeStats.parse(AwgNative.INSTANCE.config(state.handle) ?: return)) ?: return

            // Sending since when with the last handshake older than ENGINE_TIMEOUT: a tunnel that
            // sends again after a quiet spell gets that long for its new handshake.
            if (lastHandshake == null || Duration.between(lastHandshake, Instant.now()) <= AwgVpnService.ENGINE_TIMEOUT) {
                sendingSince = null
            } else if (sendingSince == null && status.bytesSent > lastSent) {
                sendingSince = Instant.now()
            }
            val hs = status.latestHandshake
            // Only the first handshake seen is stored into state.firstHandshake; later ones only
            // update the local copy.
            if (hs != null && hs != lastHandshake) {
                if (state.firstHandshake == null) {
                    state.firstHandshake = hs
                }
                service.getRuntime().events.tryEmit(Handshake(hs))
                service.showHandshakeNotification(state)
                lastHandshake = hs
            } else if (lastHandshake != null &&
                status.bytesSent > lastSent && sendingSince != null &&
                Duration.between(sendingSince, Instant.now()) > AwgVpnService.ENGINE_TIMEOUT
            ) {
                val message = Redactor.redactSensitive("no handshake while sending — treating the tunnel as dead")
                Log.w("AwgVpnService", message)
                AppLogger.log('W', "AwgVpnService", message)
                // Return here so the loop does not poll a tunnel that is being shut down.
                service.shutdownTunnel(TunnelStopReason.TunnelFailed)
                return
            }
            // Updated after the checks, so the next tick compares against this tick's count.
            lastSent = status.bytesSent
            // Every fifth tick, about every five seconds, the notification is refreshed even
            // without a new handshake.
            if (++tick % 5 == 0) {
                service.showHandshakeNotification(state)
            }
        }
    }
}
