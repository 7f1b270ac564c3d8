/*
 * Starts and stops the tunnel by sending intents to AwgVpnService, and passes the composed config
 * to it through the shared activeSession slot in tunnelController. start validates the request,
 * loads the stored profile secrets and builds the final config on Dispatchers.IO. The loaded
 * secrets are wiped once that build ends. It then publishes a TunnelStartRequest and fires the
 * connect intent. The service completes the request's deferred; if 15 seconds pass without that,
 * start clears the slot and sends a disconnect. getTunnelInfo and checkReachability only act while
 * tunnelController has an activeTunnel.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import com.belnenex.vpn.awgnative.AwgNative
import com.belnenex.vpn.vpn.AwgVpnService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Starts and stops the tunnel through [AwgVpnService] and waits for the service to report
 * the outcome of a connect.
 */
class VpnEngine(
    val context: Context,
    val configStore: VpnStore,
    val subscriptionManager: EngineScope,
    val tunnelController: VpnRuntime,
    val statusProbe: VpnConnectivityProbe,
) : TunnelEngine {

    override val events: Flow<EngineEvent> = tunnelController.events

    override suspend fun start(request: ServerConfig): ConnectResult {
        // Validation runs first, so no secret is loaded for an unsupported protocol or a backend
        // that is not ready.
        when (val validation = validate(request)) {
            is ConfigInvalid -> return ConnectFailure(validation.failure)
            ConfigValid -> {}
        }

        // The profile's config, with its key, is stored under the profile id.
        val secrets = configStore.loadProfile(request.id)
            ?: return ConnectFailure(VpnConfigMissing(request.id))

        // The finally block wipes the loaded secrets on success, on the ComposeFailed return and
        // on any exception.
        val config = try {
            val settings = subscriptionManager.store.data.first()
            when (val composed = withContext(Dispatchers.IO) { DocumentComposer.resolve(request, secrets, settings) }) {
                is Composed -> composed.config
                is ComposeFailed -> return ConnectFailure(InvalidConfigError(composed.reason))
            }
        } finally {
            secrets.wipe()
        }

        val deferred = CompletableDeferred<ConnectResult>()
        val session = TunnelStartRequest(request.id, config, deferred)
        val activeSession = tunnelController.activeSession
        // The slot holds one pending session; a replaced one has its secret wiped, and its waiting
        // caller gets SessionReplaced.
        val previous = activeSession.getAndSet(session)
        if (previous != null) {
            previous.config.secret.wipe()
            previous.result.complete(ConnectFailure(SessionReplaced()))
        }

        try {
            val intent = Intent(context, AwgVpnService::class.java).setAction("com.belnenex.vpn.action.CONNECT")
            context.startForegroundService(intent)
        } catch (e: IllegalStateException) {
            // compareAndSet clears the slot only if it still holds this session, so a newer
            // session from a concurrent start is left alone.
            if (activeSession.compareAndSet(session, null)) {
                session.config.secret.wipe()
            }
            AppLogger.warn("ServiceVpnEngine", e) { "the system refused to start the VPN service" }
            return ConnectFailure(
                ServiceRefused(
                    "the system refused to start the service",
                ),
            )
        }
        // The service completes the session's result once the tunnel is up or has failed.
        val reported = withTimeoutOrNull(15000L) { deferred.await() }
        if (reported != null) {
            return reported
        }
        // On timeout, whatever session the slot holds is removed and its secret wiped before the
        // disconnect is sent.
        val expired = tunnelController.activeSession.getAndSet(null)
        if (expired != null) {
            expired.config.secret.wipe()
        }
        stop()
        return ConnectFailure(ServiceRefused("the service did not report back"))
    }

    override fun validate(request: ServerConfig): ConfigCheck {
        val protocol = request.protocol
        // Only the two listed protocols pass; anything else is reported as UnsupportedProtocol.
        if (protocol != Protocol.AMNEZIA_WG && protocol != Protocol.WIREGUARD) {
            return ConfigInvalid(UnsupportedProtocol(protocol))
        }
        val backend = BackendLoader.instance
        if (backend.state() !is ReadyState) {
            return ConfigInvalid(BackendNotReady(backend.failureReason()))
        }
        return ConfigValid
    }

    override suspend fun checkReachability(): Boolean {
        if (tunnelController.activeTunnel != null) {
            // The probe runs on Dispatchers.IO, and only a result of exactly true counts as
            // reachable.
            return withContext(Dispatchers.IO, BackgroundTask(statusProbe, null, 5) as suspend CoroutineScope.() -> Any?) == true
        }
        return false
    }

    override suspend fun stop() {
        // A failure to deliver the disconnect intent is logged, not thrown; only the exception's
        // class name goes into the redacted message.
        val outcome = runCatching {
            val intent = Intent(context, AwgVpnService::class.java)
                .setAction("com.belnenex.vpn.action.DISCONNECT")
            context.startService(intent)
        }
        val error = outcome.exceptionOrNull()
        if (error != null) {
            val message = Redactor.redact(
                "stop request could not be delivered: ".plus(error.javaClass.simpleName),
            )
            Log.w("ServiceVpnEngine", message)
            AppLogger.log('W', "ServiceVpnEngine", message)
        }
    }

    override suspend fun getTunnelInfo(): Any? {
        val info = tunnelController.activeTunnel
        if (info != null) {
            // The native config text for the tunnel handle is parsed into handshake stats; a null
            // from the native call is parsed as an empty string.
            return HandshakeStats.parse(AwgNative.INSTANCE.config(info.handle) ?: "")
        }
        return null
    }
}
