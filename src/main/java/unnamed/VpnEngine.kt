package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import com.belnenex.vpn.vpn.AwgVpnService

/**
 * Starts and stops the tunnel through [AwgVpnService] and waits for the service to report
 * the outcome of a connect.
 */
class VpnEngine(
    val context: Context,
    val configStore: VpnStore,
    val subscriptionManager: SubscriptionManager,
    val tunnelController: TunnelController,
    val statusProbe: StatusProbe,
) : TunnelEngine {

    private companion object

    override val statsFlow: StatsStream = tunnelController.statsFlow

    override suspend fun connect(request: ConnectRequest): ConnectResult {
        when (val validation = validateConfig(request)) {
            is Rejected -> return ConnectFailure(validation.error)
            Accepted -> {}
        }

        // A missing key fails the connect before any stored secrets are loaded.
        val key = ContextSwitch.runOn(Dispatch.io, LoadKeyBlock(request.keyReference, null, 1)) as String?
            ?: return ConnectFailure(VpnConfigMissing(request.keyReference))

        val secrets = configStore.loadSecrets(request.subscriptionId)
            ?: return ConnectFailure(
                ConfigInvalid(CommonUtils.messages("the stored configuration could not be read")),
            )

        // The secrets are wiped in finally, whether composing succeeds, fails, or reading the
        // settings throws.
        val config = try {
            val settings = FlowUtils.first(subscriptionManager.repository.updates)
            when (val composed = DocumentComposer.resolve(request, secrets, settings, key)) {
                is Composed -> composed.config
                is ComposeFailed -> return ConnectFailure(ConfigInvalid(composed.reason))
            }
        } finally {
            secrets.wipe()
        }

        val deferred = AppUtils.newDeferred()
        val session = PendingSession(request.subscriptionId, config, deferred)
        val activeSession = tunnelController.activeSession
        // Only one session is pending at a time. The replaced one has its key wiped and its waiter
        // completed with SessionReplaced, so it does not wait out its timeout.
        val previous = activeSession.getAndSet(session)
        if (previous != null) {
            previous.config.keyMaterial.wipe()
            previous.result.complete(ConnectFailure(SessionReplaced()))
        }

        try {
            val intent = Intent(context, AwgVpnService::class.java).setAction("com.belnenex.vpn.action.CONNECT")
            context.startForegroundService(intent)
        } catch (e: IllegalStateException) {
            val stale = activeSession.getAndSet(null)
            if (stale != null) {
                stale.config.keyMaterial.wipe()
            }
            AppUtils.logWarning("ServiceVpnEngine", e, LogMessage(19))
            return ConnectFailure(
                ServiceRefused(
                    "the system refused to start the service",
                ),
            )
        }
        // The service completes the session's result once the tunnel is up or has failed.
        val reported = Toolkit.withTimeoutOrNull(15000L, AwaitBlock(deferred, null, 1)) as ConnectResult?
        if (reported != null) {
            return reported
        }
        // After 15000 ms without a report, the pending session is cleared and wiped, and a stop
        // request is sent.
        val expired = tunnelController.activeSession.getAndSet(null)
        if (expired != null) {
            expired.config.keyMaterial.wipe()
        }
        disconnect()
        return ConnectFailure(ServiceRefused("the service did not report back"))
    }

    override fun validateConfig(request: ConnectRequest): Validation {
        val protocol = request.protocol
        if (protocol != Protocol.AMNEZIA_WG && protocol != Protocol.WIREGUARD) {
            return Rejected(UnsupportedProtocol(protocol))
        }
        val backend = BackendLoader.instance
        if (backend.state() !is ReadyState) {
            return Rejected(BackendNotReady(backend.failureReason()))
        }
        return Accepted
    }

    override suspend fun checkStatus(): Any? {
        // Without tunnel info, the result is false and no probe runs.
        if (tunnelController.tunnelInfo != null) {
            return ContextSwitch.runOn(Dispatch.io, ProbeBlock(statusProbe, null, 5))
        }
        return false
    }

    override suspend fun disconnect() {
        // A failure to deliver the stop request is logged, not rethrown.
        val outcome = runCatching {
            val intent = Intent(context, AwgVpnService::class.java)
                .setAction("com.belnenex.vpn.action.DISCONNECT")
            context.startService(intent)
        }
        val error = outcome.exceptionOrNull()
        if (error != null) {
            // Only the exception's class name is logged, and it passes through the redactor.
            val message = LogRedactor.redact(
                "stop request could not be delivered: ".plus(error.javaClass.simpleName),
            )
            Log.w("ServiceVpnEngine", message)
            LogBuffer.append('W', "ServiceVpnEngine", message)
        }
    }

    override suspend fun getTunnelInfo(): Any? {
        val info = tunnelController.tunnelInfo
        if (info != null) {
            return TunnelInfo.snapshot(info)
        }
        return null
    }
}
