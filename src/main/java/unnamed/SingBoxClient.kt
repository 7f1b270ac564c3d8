/*
 * Drives one sing-box session over Android Messenger IPC. start() asks the service to come up in
 * the foreground, binds to it through connect(), sends MSG_CONNECT with a session token and the
 * configs, and awaits a reply Bundle through pendingReply. probe() reuses the stored binding to
 * send MSG_PROBE, and concurrent callers share one in-flight probe through pendingProbe. Failure
 * paths in start() and failure() clear connected and the session id and unbind whatever binding is
 * stored.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.util.Log
import com.belnenex.vpn.vpn.singbox.SingBoxVpnService
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Owns the connection to the `sing-box` process and the lifecycle of
 * one connection attempt against it.
 */
class SingBoxClient internal constructor(
    private val context: Context,
    @JvmField val config: EngineSettings,
) {
    /**
     * Holds at most one ServiceBinding; because swaps use getAndSet, only the caller that takes an
     * entry out unbinds it.
     */
    @JvmField val binding = AtomicReference<ServiceBinding?>(null)
    /**
     * Source of probe tokens; a token lets a probe clear pendingProbe only while the entry is
     * still its own.
     */
    private val sessionCounter = AtomicLong(0)
    @JvmField val sessionTracker = SessionTracker()
    /** Set while a session is requested or running. */
    @JvmField @Volatile
    var connected = false

    /**
     * Completed by the connect reply, or by the death recipient with an error bundle so start()
     * stops waiting early.
     */
    @JvmField @Volatile
    var pendingReply: CompletableDeferred<Bundle>? = null

    @JvmField @Volatile
    var pendingProbe: Pair<Long, CompletableDeferred<Boolean>>? = null

    /**
     * Replies arrive on the main looper, and this one messenger is set as replyTo on both connect
     * and probe messages.
     */
    private val replyMessenger = Messenger(Handler(Looper.getMainLooper(), BoundMessageHandler(this, 0)))

    /** Binds to the sing-box process, starting it when it is not running. */
    private suspend fun connect(): Messenger? {
        // This local shadows the connected field, which is why the death recipient below reaches
        // the field through this@SingBoxClient.
        val connected = CompletableDeferred<IBinder?>()
        val connection = ServiceConn(connected)
        val intent = Intent(context, SingBoxVpnService::class.java)
        val bound = runCatching {
            // A throw from bindService counts the same as a refused bind.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
        }.getOrDefault(false)
        if (!bound) return null
        // On timeout or cancellation the pending bind is undone so the connection isn't leaked.
        val binder = try {
            withTimeoutOrNull(BIND_TIMEOUT_MILLIS) { connected.await() }
        } catch (e: CancellationException) {
            runCatching { context.unbindService(connection) }
            throw e
        }
        if (binder == null) {
            runCatching { context.unbindService(connection) }
            return null
        }
        // Reacts only while a session is requested or running; the error bundle makes start()
        // return Rejected with this text, since stopped_first is absent and reads as false.
        val deathRecipient = IBinder.DeathRecipient {
            if (this@SingBoxClient.connected) {
                pendingReply?.complete(Bundle().apply { putString("error", "the sing-box process disconnected") })
            }
        }
        // linkToDeath throws when the binder is already dead; the bind is then undone and null is
        // returned.
        if (runCatching { binder.linkToDeath(deathRecipient, 0) }.isFailure) {
            runCatching { context.unbindService(connection) }
            return null
        }
        val messenger = Messenger(binder)
        // Any older binding is swapped out and unbound here, so repeated starts don't stack
        // connections.
        binding.getAndSet(ServiceBinding(connection, binder, messenger, deathRecipient))?.let(::unbindConnection)
        return messenger
    }

    /**
     * Unlinks the death recipient first so a later process death can't complete a reply through a
     * dropped binding, then unbinds; a failing unlink is ignored.
     */
    fun unbindConnection(dv: ServiceBinding) {
        try {
            dv.binder.unlinkToDeath(dv.deathRecipient, 0)
        } catch (_: Throwable) {
        }
        // unbindService throws for a connection that is no longer registered; that case is only
        // logged.
        if (runCatching { context.unbindService(dv.connection) }.exceptionOrNull() != null) {
            val message = Redactor.redact("sing-box was already unbound")
            Log.w(TAG, message)
            AppLogger.log('W', TAG, message)
        }
    }

    /**
     * Asks the sing-box process to probe the running session; false when nothing
     * is running or no answer arrives in time.
     */
    suspend fun probe(): Boolean {
        val dv = binding.get() ?: return false
        if (!connected) return false
        // The token travels in the message under probe and marks this caller's entry in
        // pendingProbe.
        val token = sessionCounter.incrementAndGet()
        val pending = CompletableDeferred<Boolean>()
        // A probe still waiting for its answer is shared, not replaced: a replaced one would miss its reply. The
        // manager's and vpn_ok's checks run on different threads, so the waiting one is looked for and this one set in one step.
        val waiting = synchronized(this) { pendingProbe.also { if (it == null) pendingProbe = Pair(token, pending) } }
        // A joining caller sends nothing and waits on the other probe's deferred under its own 20
        // s limit.
        if (waiting != null) return withTimeoutOrNull(PROBE_TIMEOUT_MILLIS) { waiting.second.await() } == true
        val sent = try {
            val message = Message.obtain(null, MSG_PROBE)
            message.replyTo = replyMessenger
            message.data = Bundle().apply { putLong("probe", token) }
            dv.messenger.send(message)
            true
        } catch (_: Throwable) {
            false
        }
        // False when the send threw, when no answer arrives within 20 s, or when the answer is
        // false.
        val result = sent && withTimeoutOrNull(PROBE_TIMEOUT_MILLIS) { pending.await() } == true
        val current = pendingProbe
        // Clears the slot only when it still holds this probe's token; an entry with any other
        // token is left in place.
        if (current != null && current.first == token) {
            pendingProbe = null
        }
        return result
    }

    /** Sends a stop request to the sing-box service. */
    fun requestDisconnect() {
        // startService can throw, for example when the app may not start services from the
        // background; only the exception class is logged.
        runCatching {
            context.startService(
                Intent(context, SingBoxVpnService::class.java)
                    .setAction("com.belnenex.vpn.action.SINGBOX_DISCONNECT")
            )
        }.exceptionOrNull()?.let { e ->
            val message = Redactor.redact("stop request could not be delivered: " + e.javaClass.simpleName)
            Log.w(TAG, message)
            AppLogger.log('W', TAG, message)
        }
    }

    /**
     * Starts sing-box with [config] and waits until its tunnel is up.
     */
    suspend fun start(
        profileName: String,
        config: String,
        xrayConfig: String?,
    ): ServiceState {
        // Set first so a process death during startup is already reported through the death
        // recipient.
        connected = true
        // Each attempt takes a fresh token from sessionTracker.counter and sends it under session.
        val token = sessionTracker.counter.incrementAndGet()
        sessionTracker.sessionId = token
        try {
            // If startForegroundService throws IllegalStateException, the attempt ends before any
            // bind and the exception is rethrown.
            context.startForegroundService(
                Intent(context, SingBoxVpnService::class.java)
                    .setAction("com.belnenex.vpn.action.SINGBOX_CONNECT")
                    .putExtra("profile_name", profileName)
            )
        } catch (e: IllegalStateException) {
            connected = false
            throw e
        }
        // failure() also sends a stop request, so the service started above does not linger.
        val dv = connect() ?: return failure(
            reason = "the sing-box process did not start"
        )
        val reply = CompletableDeferred<Bundle>()
        // Published before the send so a reply or death notice arriving right after it has a
        // deferred to complete.
        pendingReply = reply
        try {
            val message = Message.obtain(null, MSG_CONNECT)
            message.data = Bundle().apply {
                putLong("session", token)
                putString("config", config)
                xrayConfig?.let { putString("xray_config", it) }
            }
            message.replyTo = replyMessenger
            dv.send(message)
        } catch (_: Throwable) {
            pendingReply = null
            return failure(
                reason = "the sing-box process did not accept the request"
            )
        }
        // Waits up to 15 s; the death recipient's error bundle ends the wait early.
        val response = withTimeoutOrNull(CONNECT_TIMEOUT_MILLIS) { reply.await() }
        pendingReply = null
        if (response == null) {
            return failure(
                reason = "the sing-box process did not answer",
            )
        }
        // stopped_first is checked first, so a bundle holding both stopped_first and error yields
        // StoppedState; only a bundle with neither counts as Started.
        val result = when {
            response.getBoolean("stopped_first") -> StoppedState
            response.containsKey("error") -> Rejected(response.getString("error").orEmpty())
            else -> Started
        }
        // Any non-Started outcome returns the client to idle and drops the binding, but unlike
        // failure() sends no stop request.
        if (result != Started) {
            connected = false
            sessionTracker.sessionId = 0
            binding.getAndSet(null)?.let(::unbindConnection)
        }
        return result
    }

    /** Abandons an in-flight attempt and tears the process down. */
    fun failure(
        reason: String,
    ): Failed {
        // With no binding stored, getAndSet returns null and the unbind step is skipped.
        requestDisconnect()
        connected = false
        sessionTracker.sessionId = 0
        binding.getAndSet(null)?.let(::unbindConnection)
        return Failed(reason)
    }

    /**
     * Completes the deferred with the first binder only; onServiceDisconnected does nothing, so a
     * later crash shows up only through the death recipient.
     */
    private class ServiceConn(private val deferred: CompletableDeferred<IBinder?>) : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            deferred.complete(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) = Unit
    }

    private companion object {
        private const val TAG = "SingBoxClient"
        private const val MSG_CONNECT = 1
        private const val MSG_PROBE = 6
        private const val BIND_TIMEOUT_MILLIS = 10_000L
        private const val PROBE_TIMEOUT_MILLIS = 20_000L
        private const val CONNECT_TIMEOUT_MILLIS = 15_000L
    }
}
