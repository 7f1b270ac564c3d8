package unnamed

import android.os.Bundle
import com.belnenex.vpn.vpn.singbox.SingBoxVpnService
import io.nekohasekai.libbox.CommandClientOptions
import io.nekohasekai.libbox.Libbox
import java.time.Instant

/**
 * Starts the Xray engine when a config is given, then the tunnel engine. On failure the error is sent
 * to the client and the engine is closed on a separate thread. On success the session is attached and
 * the status command client is published and connected.
 */
private suspend fun SingBoxVpnService.startXrayAndEngine(
    active: ProbeSession,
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
        logFailure("SingBoxVpnService", failure) { "startup failed" }
        val message = failure.message ?: "no reason given"
        SingBoxVpnService.emit(active, 2, Bundle().apply { putString("error", message) })
        active.engine.end()
        Thread(EngineCloseTask(this, active, 1.toByte()), "bluefin-engine-close").start()
        return
    }
    val receipt = Instant.now()
    active.engine.attach(
        DeviceStatePayload(this, active, receipt, 16.toByte()),
    ) ?: run {
        // The session was stopped before it could be attached.
        SingBoxVpnService.emit(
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
    if (!active.engine.ended) {
        AppLogger.w("SingBoxVpnService", "traffic counters unavailable")
    }
}
