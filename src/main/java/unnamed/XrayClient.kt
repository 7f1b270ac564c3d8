/*
 * Manages a binding to XrayService and exchanges Messenger messages with it, each answered through
 * a one-shot reply handler on the main looper. bind stores the connection before waiting up to ten
 * seconds for onServiceConnected, then keeps the binder and a Messenger for sendMessage to use.
 * unbind clears all of that and releases the binding. start binds, links a death recipient and
 * sends code 1 with the config, while execute binds, sends code 2 and then unbinds on every exit.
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
import com.belnenex.vpn.vpn.xray.XrayService
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A thin client for the Xray process: binds it, sends it messages, and
 * remembers to unbind it again.
 */
class XrayClient(
    private val context: Context,
) {
    // Set only while bound.
    @Volatile
    private var messenger: Messenger? = null
    /**
     * Holds the pending ServiceConnection from the moment bindService succeeds; getAndSet in
     * unbind lets only one caller release it.
     */
    private val connection =
        AtomicReference<ServiceConnection?>(null)

    /** Kept so the death recipient can be unlinked again on unbind. */
    @Volatile
    private var binder: IBinder? = null
    /**
     * Set by start after linkToDeath succeeds, and unlinked from binder in unbind.
     */
    @Volatile
    private var deathRecipient: IBinder.DeathRecipient? = null

    /** Null when the process did not start. */
    suspend fun bind(): IBinder? {
            // Either callback completes the deferred, and a later call to complete is ignored, so
            // a disconnect after connecting does not change the result.
            val connected = CompletableDeferred<IBinder?>()
            val pending =
                object : ServiceConnection {
                    override fun onServiceConnected(
                        name: ComponentName?,
                        service: IBinder?,
                    ) {
                        connected.complete(service)
                    }

                    override fun onServiceDisconnected(name: ComponentName?) {
                        connected.complete(null)
                    }
                }
            val bound =
                runCatching {
                    context.bindService(
                        Intent(context, XrayService::class.java),
                        pending,
                        Context.BIND_AUTO_CREATE or
                            Context.BIND_IMPORTANT,
                    )
                }
            // An exception from bindService is treated like a false result, and in both cases no
            // connection is stored.
            if (bound.getOrDefault(false).not().let { it }) return null

            // Stored before waiting, so that the timeout and cancellation paths below can release
            // the binding through unbind.
            connection.set(pending)
            val service =
                try {
                    // A null result, from the ten-second timeout or from onServiceDisconnected
                    // firing first, unbinds and returns null; cancellation unbinds and is
                    // rethrown.
                    withTimeoutOrNull(BIND_TIMEOUT_MS) {
                        connected.await()
                    }
                } catch (e: CancellationException) {
                    unbind()
                    throw e
                } ?: run {
                unbind()
                return null
            }
            binder = service
            messenger = Messenger(service)
            return service
        }

    /** Null when not bound, when sending failed, or when no reply came in time. */
    suspend fun sendMessage(
        what: Int,
        payload: Bundle,
    ): Bundle? {
            val messenger = messenger ?: return null
            // Each call gets its own reply Messenger and deferred, so concurrent calls do not
            // share replies, and only the first reply completes it.
            val replyData = CompletableDeferred<Bundle?>()
            // Replies are handled on the main looper.
            val reply =
                Messenger(
                    Handler(
                        Looper.getMainLooper(),
                    ) { received ->
                        replyData.complete(received.data)
                        true
                    },
                )
            val sent =
                runCatching {
                    val message = Message.obtain(null, what)
                    message.data = payload
                    message.replyTo = reply
                    messenger.send(message)
                }
            // A failure thrown by send returns null at once instead of waiting for the timeout.
            if (sent.isFailure) return null

            return withTimeoutOrNull(MESSAGE_TIMEOUT_MS) {
                replyData.await()
            }
        }

    /**
     * Starts xray-core with [config] and waits for its verdict.
     *
     * Returns null on success, the reason it failed otherwise.
     */
    suspend fun start(
        config: String,
        onDied: XrayDeathListener,
    ): String? {
            val service =
                bind() ?: return "the Xray process did not start"

            val recipient = XrayDeathRecipient(onDied)
            val linked = runCatching { service.linkToDeath(recipient, 0) }
            // linkToDeath fails when the remote process has already died.
            if (linked.isFailure) return "the Xray process died while starting"

            deathRecipient = recipient

            val payload = Bundle().apply { putString("config", config) }
            val reply =
                sendMessage(1, payload)
                    ?: return "the Xray process did not answer"
            // A reply without an error string yields null, which callers read as success.
            return reply.getString("error")
        }

    /**
     * Idempotent: the connection is taken out first, so a second call does
     * nothing.
     */
    fun unbind() {
            val pending =
                connection.getAndSet(null) ?: return
            // Unlinking happens before the fields are cleared, since it needs both the stored
            // recipient and the stored binder.
            deathRecipient?.let { recipient ->
                runCatching { binder?.unlinkToDeath(recipient, 0) }
            }
            deathRecipient = null
            binder = null
            messenger = null
            runCatching { context.unbindService(pending) }
                .onFailure {
                    val message =
                        Redactor.redactSensitive(
                            "xray was already unbound",
                        )
                    Log.w("XrayClient", message)
                    AppLogger.log(
                        'W',
                        "XrayClient",
                        message,
                    )
                }
        }

    /**
     * Asks the Xray process for its result. Once bound, the binding does not
     * outlive the call.
     */
    suspend fun execute(): String {
            // The returned binder is not needed here, because bind has already stored the
            // messenger that sendMessage uses.
            bind()
                ?: return "the Xray process did not start"
            try {
                val reply =
                    sendMessage(
                        2,
                        Bundle(),
                    )
                return reply?.getString("result")
                    ?: "the Xray process did not answer" +
                        " (it may have crashed)"
            } finally {
                // Runs on every exit after a successful bind, including a missing reply and
                // cancellation.
                unbind()
            }
        }

    private companion object {
        const val BIND_TIMEOUT_MS = 10_000L
        const val MESSAGE_TIMEOUT_MS = 15_000L
    }
}
