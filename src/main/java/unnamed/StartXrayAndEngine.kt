package unnamed

import android.os.Bundle
import com.belnenex.vpn.vpn.singbox.SingBoxVpnService
import io.nekohasekai.libbox.CommandClientOptions
import io.nekohasekai.libbox.Libbox
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the Xray engine when a config is given, then the tunnel engine. On failure the error is sent
 * to the client and the engine is closed on a separate thread. On success the session is attached and
 * the status command client is published and connected.
 */
private suspend fun SingBoxVpnService.startXrayAndEngine(
    active: ConnectionSession,
    xrayConfigJson: String?,
    endpointTag: String,
) {
    awaitPreviousSession(active)
    try {
        if (xrayConfigJson != null) {
            AppLogger.i("SingBoxVpnService", "starting xray")
            val xray = XrayClient(this).also { active.xrayClient = it }
            // A non-null result is an error message. error() turns it into an exception, so the
            // catch below handles it like any other startup failure.
            xray.start(xrayConfigJson, XrayEventCallback(this, active, 1.toByte()))
                ?.let { error(it) }
            AppLogger.i("SingBoxVpnService", "xray started")
        }
        startEngine(endpointTag, active)
    } catch (failure: Throwable) {
        AppLogger.warn("SingBoxVpnService", failure) { "startup failed" }
        val message = failure.message ?: "no reason given"
        SingBoxVpnService.sendToClient(active, 2, Bundle().apply { putString("error", message) })
        active.engineRef.end()
        Thread(EngineCloser(this, active), "bluefin-engine-close").start()
        return
    }
    val receipt = Instant.now()
    active.engineRef.attach(
        MultiTaskAction(this, active, receipt, 16.toByte()),
    ) ?: run {
        // The session was stopped before it could be attached.
        SingBoxVpnService.sendToClient(
            active,
            2,
            Bundle().apply { putBoolean("stopped_first", true) },
        )
        return
    }
    val polling = active.statsPolling
    if (!polling.state.ended) {
        val pipe = CommandHandler(this, active)
        val client = Libbox.newCommandClient(
            pipe,
            CommandClientOptions().apply {
                addCommand(1)
                addCommand(0)
                addCommand(5)
                statusInterval = 1_000_000_000L
            },
        )
        // The client is published before connecting so a concurrent stop can find and close it.
        // That is why ended is checked again right after.
        polling.slot.reference.set(client)
        if (polling.state.ended) {
            // Stopped while the client was being published: it is closed here.
            polling.slot.clear()
            try {
                polling.closer.stopCommandClient(client)
            } catch (ignored: Throwable) {
            }
        } else if (runCatching { client.connect() }.isFailure) {
            polling.slot.clear()
        } else if (!polling.state.ended) {
            // Still running after connecting, so the client stays in the slot for whoever stops
            // polling.
            return
        } else {
            polling.slot.clear()
            try {
                polling.closer.stopCommandClient(client)
            } catch (ignored: Throwable) {
            }
        }
    }
    // This is reached only when no command client is left running. It warns only if the engine
    // itself is still up.
    if (!active.engineRef.ended) {
        AppLogger.w("SingBoxVpnService", "traffic counters unavailable")
    }
}

/** The service's start of a session, as its message handler launches it. */
class StartTunnelTask(
    private val service: SingBoxVpnService,
    private val session: ConnectionSession,
    private val xrayConfig: String?,
    private val config: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.worker.running = true
        try {
            service.startXrayAndEngine(session, xrayConfig, config)
        } finally {
            session.worker.running = false
        }
    }
}
