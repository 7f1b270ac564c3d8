/*
 * Each routine suspends over caller-owned state. A repository probe result is folded into the
 * monitor's state flow before any failure reason is applied. A session task runs exclusively on
 * the session's runner while its busy and pending flags are kept and its waiters are settled. The
 * tunnel check pairs a libbox URL test with polling of the session's last-seen counter, then logs
 * and replies.
 */
package unnamed

import android.os.Bundle
import android.os.Messenger
import android.util.Log
import com.belnenex.vpn.vpn.singbox.SingBoxVpnService
import io.nekohasekai.libbox.Libbox
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun runProbe(
    receiver: BalanceRepository,
    subject: String,
    second: String,
    third: PaymentMonitor,
    timeoutMillis: Long,
) {
    // Cancellation is rethrown first so the generic Exception catch below does not swallow it.
    val result = try {
        receiver.probe(subject, second)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // Any other failure falls back to the default result instead of propagating.
        ProbeResultFactory.fallback
    }
    // When the monitor is not active for this timeout, the result is dropped with no state change.
    if (!third.isActiveFor(timeoutMillis)) return

    // The warning flag only ever turns on here: once it is true, a later probe leaves it true.
    third.state.update { previous ->
        previous.copy(
            checkout = previous.checkout?.copy(error = ProfileUtils.toInvoiceState(result, null)),
            showWarning = previous.showWarning || receiver.warning,
        )
    }

    if (result is ProbeFailure) {
        third.applyResult(result.reason)
    }
}

internal suspend fun runSessionTask(
    scope: CoroutineScope,
    session: TunnelSession,
    animatable: AnimationHandle,
    state: TunnelState,
    timeoutMillis: Long,
) {
    val holder = session.waiters
    val job = CoroutineUtils.jobOf(scope.coroutineContext)
    // Busy is set before the runner is entered, and every exit path below clears it and pending
    // again.
    session.isBusy = true
    try {
        session.runner.runExclusive(
            Priority.Default,
            SessionTask(
                animatable = animatable,
                session = session,
                state = state,
                timeoutMillis = timeoutMillis,
                activeRef = job,
                holder = null
            )
        )
        // On success the waiters are completed, and then, after the try, they are also closed with
        // null.
        holder.complete()
    } catch (error: CancellationException) {
        session.isBusy = false
        holder.close(error)
        session.isPending = false
        throw error
    } catch (error: Throwable) {
        // Only a cancellation is handed on to the waiters.
        session.isBusy = false
        holder.close(null)
        session.isPending = false
        throw error
    }
    session.isBusy = false
    holder.close(null)
    session.isPending = false
}

internal suspend fun checkInternetThroughTunnel(
    session: ConnectionSession,
    service: SingBoxVpnService,
    messenger: Messenger,
    timeoutMillis: Long
) {
    // Whole seconds are used to match lastSeenSeconds; for example, 12_345_678 ms gives 12_345.
    val since = System.currentTimeMillis() / 1000L
    var egressThroughTunnel = false
    if (!session.flags.stopRequested) {
        val client = runCatching { Libbox.newStandaloneCommandClient() }.getOrNull()
        if (client != null) {
            // Any exception from urlTest counts as not connected, and its return value is not
            // used.
            val connected = runCatching { client.urlTest("proxy") }.isSuccess
            if (connected) {
                // waitForSessionCounter only returns true, so reached is either true or, after 15
                // s, null.
                val reached = withTimeoutOrNull(15_000L) {
                    waitForSessionCounter(session, since)
                }
                egressThroughTunnel = reached == true
            }
        }
    }
    val outcome = if (egressThroughTunnel) "ok" else "failed"
    val log = Redactor.redactSensitive("internet check through the tunnel: $outcome")
    Log.i("SingBoxVpnService", log)
    AppLogger.log('I', "SingBoxVpnService", log)
    val data = Bundle()
    data.putBoolean("ok", egressThroughTunnel)
    data.putLong("probe", timeoutMillis)
    data.putLong("session", session.id)
    SingBoxVpnService.sendReply( messenger, 7, data)
}

/** The service's check of a session's internet access (kind 2), as its message handler launches it. */
class TunnelProbeRoutine(
    private val session: ConnectionSession,
    private val service: SingBoxVpnService,
    private val messenger: Messenger,
    private val token: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The token is passed as timeoutMillis, so it is the value the reply carries under probe.
     */
    override suspend fun invoke(scope: CoroutineScope) = checkInternetThroughTunnel(session, service, messenger, token)
}
