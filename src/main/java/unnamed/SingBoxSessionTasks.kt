package unnamed

import android.app.Application
import android.app.Service
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import com.belnenex.vpn.vpn.singbox.SingBoxVpnService
import io.nekohasekai.libbox.CommandClientHandler
import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.StatusMessage
import io.nekohasekai.libbox.StringIterator

/** Closes a session's engine, Xray and tunnel (a replaced session, or the service's last one). */
class EngineCloser(private val service: SingBoxVpnService, private val session: ConnectionSession) : Runnable {
    override fun run() {
        session.flags.stopRequested = true
        session.engineRef.end()
        val polling = session.statsPolling
        polling.state.ended = true
        polling.slot.reference.getAndSet(null)?.let { runCatching { polling.closer.stopCommandClient(it) } }
        session.xrayClient?.unbind()
        service.closeEngine(session)
    }
}

/** The engine's own close, which the service gives a few seconds. */
class NativeCloser(private val service: SingBoxVpnService, private val session: ConnectionSession) : Runnable {
    override fun run() {
        session.engineRef.get()?.let { SingBoxVpnService.stopServer(it) }
        session.tunnelRef.takeDescriptor()?.let { SingBoxVpnService.closeTunnel(it) }
    }
}

/** Ends a session for [reason]: closes it, tells the app, and stops the service if it was the current one. */
class TunnelCloser(
    private val service: SingBoxVpnService,
    private val session: ConnectionSession,
    private val reason: TunnelStopReason,
) : Runnable {
    override fun run() {
        EngineCloser(service, session).run()
        SingBoxVpnService.sendToClient(session, 4, Bundle().apply { putString("reason", reason.name) })
        if (service.currentSession === session) {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            service.stopSelf()
        }
    }
}

/** After the last service instance is gone and its close has run, ends a process of its own. */
class ExitWatcher(private val shutdown: Thread, private val remaining: Int) : Runnable {
    override fun run() {
        shutdown.join()
        if (remaining == 0 && Application.getProcessName().contains(':')) {
            Process.killProcess(Process.myPid())
        }
    }
}

/**
 * Classes R8 merged under one name: the engine's own stop and reload commands for a session (the
 * sing-box service's command handler); a pair of functions with a kind (kind 23: a Compose Saver's
 * save and restore); and a payment record's address check.
 */
class TaggedDelegate private constructor(
    private val service: SingBoxVpnService?,
    private val session: ConnectionSession?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte,
) : CommandServerHandler {
    constructor(service: SingBoxVpnService, session: ConnectionSession) : this(service, session, null, null, 0)

    constructor(first: Any?, second: Any?, kind: Byte) : this(null, null, first, second, kind)

    override fun serviceStop() = service!!.finishSession(TunnelStopReason.StoppedByUser, session!!)

    override fun serviceReload() = Unit

    /** Checks the invoice's payment address as the payment screen does. */
    fun resolveRecordStatus(invoice: Invoice): AddressCheckResult? = AddressValidator.validateAddress(
        TransferRequest(invoice.amountBaseUnits, invoice.recipientAddress, invoice.network, invoice.asset, invoice.tokenContract, invoice.decimals),
    )
}

/** The app that asked for the session went away: the session ends. */
class ClientDeathRecipient(private val service: SingBoxVpnService, private val session: ConnectionSession) : IBinder.DeathRecipient {
    override fun binderDied() = service.finishSession(TunnelStopReason.StoppedByUser, session)
}

/** The Xray process died under the session: the tunnel has failed. */
class XrayEventCallback(
    private val service: SingBoxVpnService,
    private val session: ConnectionSession,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : XrayDeathListener {
    override fun onXrayDied() = service.finishSession(TunnelStopReason.TunnelFailed, session)
}

/** Reads the engine's traffic counters for the session and hands them to the app. */
class CommandHandler(private val service: SingBoxVpnService, private val session: ConnectionSession) : CommandClientHandler {
    override fun connected() = Unit

    override fun disconnected(message: String?) = Unit

    override fun clearLogs() = Unit

    override fun writeLogs(messageList: StringIterator?) = Unit

    override fun writeStatus(message: StatusMessage) {
        val totals = message.downlinkTotal to message.uplinkTotal
        if (totals != session.traffic) {
            session.lastSeenSeconds = System.currentTimeMillis() / 1000L
        }
        session.traffic = totals
        val data = Bundle()
        data.putLong("rx", totals.first)
        data.putLong("tx", totals.second)
        session.connectedAt?.let { data.putLong("started_at", it.toEpochMilli()) }
        SingBoxVpnService.sendToClient(session, 5, data)
    }
}

/** Files under the engine's working directory that a new start clears. */
object StorageLayout {
    /** Removed whole. */
    val deletableFiles = listOf("cache.db")

    /** Emptied of files, the directories kept. */
    val walkableDirs = emptyList<String>()
}

/** A finished session's traffic, for the log. */
data class TrafficReport(val reason: TunnelStopReason, val down: Long, val up: Long) {
    override fun toString(): String = "session ended (" + reason.name + "): " + down + " B down, " + up + " B up"
}
