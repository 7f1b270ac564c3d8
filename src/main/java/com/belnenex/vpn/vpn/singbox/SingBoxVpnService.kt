/*
 * Runs a VPN service that hosts the libbox engine for one ConnectionSession at a time, held in the
 * volatile currentSession. A connect intent makes a fresh session current first, then closes the
 * previous active session on its own thread and moves the service to the foreground. startEngine
 * clears stale files, sets up Libbox, starts a command server with the configuration, and only
 * then stores the server in the session. Disconnect, revoke and destroy each hand teardown to a
 * background closer thread. closeEngine bounds the native close with a timeout and ends the
 * process if the close hangs.
 */
package com.belnenex.vpn.vpn.singbox

import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.ParcelFileDescriptor
import android.os.Process
import android.os.RemoteException
import android.util.Log

import androidx.core.app.ServiceCompat

import dagger.hilt.android.AndroidEntryPoint

import io.nekohasekai.libbox.CommandServer
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.OverrideOptions
import io.nekohasekai.libbox.SetupOptions

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withTimeoutOrNull

import unnamed.AppLogger
import unnamed.BoundMessageHandler
import unnamed.ConnectionSession
import unnamed.Defaults
import unnamed.EngineCloser
import unnamed.ExitWatcher
import unnamed.NativeCloser
import unnamed.NotificationAction
import unnamed.Redactor
import unnamed.SingBoxPlatformInterface
import unnamed.StorageLayout
import unnamed.StringListWrapper
import unnamed.TaggedContinuation
import unnamed.TaggedDelegate
import unnamed.TrafficReport
import unnamed.TunnelCloser
import unnamed.TunnelStopReason
import unnamed.VpnNotifications

@AndroidEntryPoint
class SingBoxVpnService : Hilt_SingBoxVpnService() {

    // Tracks how many instances are currently alive, used to decide when to exit.
    companion object {
        private const val TAG = "SingBoxVpnService"

        /**
         * Incremented in onCreate and decremented in onDestroy, where the remaining count goes to
         * ExitWatcher.
         */
        val instanceCount = AtomicInteger(0)

        /**
         * closeService is tried first and a failure only logs; close then runs regardless, with
         * any error swallowed, so the handle is released even when the engine stop fails.
         */
        @JvmStatic
        fun stopServer(server: CommandServer) {
            runCatching { server.closeService() }.onFailure {
                val message = Redactor.redact("the engine did not stop cleanly")
                Log.w(TAG, message)
                AppLogger.log('W', TAG, message)
            }
            try {
                server.close()
            } catch (_: Throwable) {
            }
        }

        @JvmStatic
        fun closeTunnel(descriptor: ParcelFileDescriptor) {
            runCatching { descriptor.close() }
                .onSuccess {
                    val message = Redactor.redact("tunnel interface closed")
                    Log.i(TAG, message)
                    AppLogger.log('I', TAG, message)
                }
                .onFailure {
                    val message = Redactor.redact("the tunnel interface did not close cleanly")
                    Log.w(TAG, message)
                    AppLogger.log('W', TAG, message)
                }
        }

        @JvmStatic
        fun sendReply(messenger: Messenger, what: Int, bundle: Bundle) {
            val failure = runCatching {
                val message = Message.obtain(null, what)
                message.data = bundle
                messenger.send(message)
            }.exceptionOrNull()
            if (failure != null && failure is RemoteException) {
                val message = Redactor.redact("the app went away before the reply")
                Log.w(TAG, message)
                AppLogger.log('W', TAG, message)
            }
        }

        @JvmStatic
        fun sendToClient(session: ConnectionSession, what: Int, bundle: Bundle) {
            bundle.putLong("session", session.id)
            session.client?.let { sendReply(it, what, bundle) }
        }
    }

    @Inject
    lateinit var notifications: VpnNotifications

    /**
     * stopSelf(lastStartId) stops the service only if no newer start request has arrived since
     * this id was recorded.
     */
    @Volatile private var lastStartId: Int = 0

    /**
     * Starts as an empty session whose closed signal is already complete, so a session chained
     * after it does not wait in awaitPreviousSession.
     */
    @JvmField @Volatile var currentSession: ConnectionSession =
        ConnectionSession().apply { closed.complete(Unit) }
    @JvmField @Volatile var profileName: String = ""

    /**
     * SupervisorJob keeps one failing child from cancelling the others; the scope is cancelled in
     * onDestroy.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Bound client messages are handled on this looper rather than the main thread; it is quit in
     * onDestroy.
     */
    private val controlThread =
        HandlerThread("singbox-control").apply { start() }

    private val messenger = Messenger(
        Handler(controlThread.looper, BoundMessageHandler(this, 1))
    )

    /**
     * The system binds with VpnService.SERVICE_INTERFACE and must get the VpnService binder; every
     * other bind receives the messenger.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return if (intent?.action == VpnService.SERVICE_INTERFACE) {
            super.onBind(intent)
        } else {
            messenger.binder
        }
    }

    override fun onCreate() {
        // Hilt injects fields inside super.onCreate, so notifications is usable only after this
        // call.
        super.onCreate()
        instanceCount.incrementAndGet()
        notifications.ensureChannel()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        lastStartId = startId

        when (intent?.action) {
            "com.belnenex.vpn.action.SINGBOX_DISCONNECT" -> {
                finishSession(TunnelStopReason.StoppedByUser, currentSession)
                return START_NOT_STICKY
            }
            "com.belnenex.vpn.action.SINGBOX_CONNECT" -> {
                val name = intent?.getStringExtra("profile_name") ?: ""
                // The fresh session becomes current before the old one is closed, so any reader of
                // currentSession sees the new session; previous is kept for awaitPreviousSession.
                val previous = currentSession
                val fresh = ConnectionSession()
                fresh.previous = previous
                currentSession = fresh

                // Closing runs on its own thread so onStartCommand, which runs on the main thread,
                // returns without waiting for the engine.
                if (previous.flags.isActive()) {
                    Thread(
                        EngineCloser(this, previous),
                        "belnenex-engine-close"
                    ).start()
                }
                profileName = name

                try {
                    val action = NotificationAction(
                        targetClass = SingBoxVpnService::class.java,
                        action = "com.belnenex.vpn.action.SINGBOX_DISCONNECT"
                    )

                    val notification = notifications.buildNotification(profileName, action)

                    // From Android 14 (UPSIDE_DOWN_CAKE) the system-exempted foreground type is
                    // passed; older versions get 0, meaning no specific type.
                    val sdk = Build.VERSION.SDK_INT
                    val serviceType =
                        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED
                        } else 0

                    // START_STICKY lets the system recreate the service after it is killed; that
                    // restart delivers a null intent and reaches the code below the when.
                    ServiceCompat.startForeground(this, 1001, notification, serviceType)
                    return START_STICKY
                } catch (e: SecurityException) {
                    // When the foreground start is refused, the service stops itself and returns
                    // START_NOT_STICKY so it is not recreated.
                    AppLogger.warn(TAG, e) { "not allowed to run the VPN in the foreground" }
                } catch (e: IllegalStateException) {
                    AppLogger.warn(TAG, e) { "could not move the VPN to the foreground" }
                }

                fresh.flags.isActive()
                stopSelf()
                return START_NOT_STICKY
            }
        }

        // Reached for a null intent or an unrecognised action.
        val message = Redactor.redact("restarted by the system with nothing to run")
        Log.i(TAG, message)
        AppLogger.log('I', TAG, message)

        val sessionNow = currentSession
        if (currentSession !== sessionNow) {
            return START_NOT_STICKY
        }
        // STOP_FOREGROUND_REMOVE also removes the notification.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf(lastStartId)

        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The current session is captured and its close thread started before the scope and
        // control thread are shut down.
        val session = currentSession
        val shutdown = Thread(
            EngineCloser(this, session),
            "belnenex-engine-close"
        ).also { it.start() }

        scope.cancel()
        controlThread.quitSafely()

        val remaining = instanceCount.decrementAndGet()
        // ExitWatcher receives the shutdown thread and the remaining instance count; as a daemon
        // thread it does not keep the JVM alive.
        Thread(ExitWatcher(shutdown, remaining), "belnenex-engine-exit")
            .apply { isDaemon = true }
            .start()
        super.onDestroy()
    }

    /**
     * Called by the system when VPN permission is taken away, including when another app's VPN
     * takes over; teardown uses the Revoked reason.
     */
    override fun onRevoke() {
        val message = Redactor.redact("the system revoked the VPN")
        Log.i(TAG, message)
        AppLogger.log('I', TAG, message)
        finishSession(TunnelStopReason.Revoked, currentSession)
    }

    suspend fun awaitPreviousSession(session: ConnectionSession) {
        // Returns at once when there is no previous session; otherwise waits up to 5000 ms for its
        // closed signal and, on timeout, logs and carries on.
        val previous = session.previous ?: return
        val finished = withTimeoutOrNull(5000L) { previous.closed.await() }
        if (finished == null) {
            val message = Redactor.redact("the previous session did not finish closing; starting anyway")
            Log.w(TAG, message)
            AppLogger.log('W', TAG, message)
        }
        // Cleared in both cases, so later calls return immediately and the old session is no
        // longer referenced from here.
        session.previous = null
    }

    // The native close gets a few seconds; if it hangs, the process is ended.
    fun closeEngine(session: ConnectionSession) {
        // The closer is a daemon so a hung native call does not keep the process alive; join waits
        // at most 3000 ms.
        val closer = Thread(NativeCloser(this, session), "belnenex-engine-close-native")
        closer.isDaemon = true
        closer.start()
        closer.join(3000L)
        if (closer.isAlive) {
            AppLogger.warn(TAG, null) { "the engine did not close in time; ending the process" }
            // Before the process is killed, the tunnel is closed and closed is completed, so
            // anything awaiting the session is released.
            session.tunnelRef.get()?.let { closeTunnel(it) }
            session.closed.complete(Unit)
            Process.killProcess(Process.myPid())
            return
        }
        session.closed.complete(Unit)
    }

    fun finishSession(reason: TunnelStopReason, session: ConnectionSession) {
        // Returns at once when the session's flags report it inactive.
        if (!session.flags.isActive()) return

        // traffic is destructured as down then up; when it is null, a plain line naming the reason
        // is logged instead.
        val report = session.traffic?.let { (down, up) ->
            TrafficReport(reason, down, up)
        }

        if (report != null) {
            AppLogger.info(TAG, report)
        } else {
            val message = Redactor.redact(
                "session ended (" + reason.name + "): no traffic counters were reported"
            )
            Log.i(TAG, message)
            AppLogger.log('I', TAG, message)
        }

        // The close runs on its own thread, so callers on the main or control thread do not block.
        Thread(
            TunnelCloser(this, session, reason),
            "belnenex-engine-close"
        ).start()
    }

    @Throws(IOException::class)
    fun startEngine(configuration: String, session: ConnectionSession) {
        val filesRoot = filesDir
        val databaseDir = filesDir.resolve("singbox")
        //remove stale configuration
        File(filesRoot, "configuration.json").delete()

        // Each deletableFiles entry under filesDir/singbox is removed recursively.
        for (relative in StorageLayout.deletableFiles) {
            databaseDir.resolve(relative).deleteRecursively()
        }

        // In each walkableDirs directory only regular files are deleted, so the directory tree
        // itself remains.
        for (relative in StorageLayout.walkableDirs) {
            val dir = databaseDir.resolve(relative)
            if (dir.isDirectory) {
                // Files.walk keeps directory handles open until its stream is closed, hence use.
                Files.walk(dir.toPath()).use { stream ->
                    stream
                        .filter { Files.isRegularFile(it) }
                        .forEach { Files.deleteIfExists(it) }
                }
            }
        }

        // basePath is filesDir, workingPath is filesDir/singbox (created if missing), and tempPath
        // is cacheDir.
        val setupOptions = SetupOptions().apply {
            basePath = this@SingBoxVpnService.filesDir.absolutePath
            // Where the engine writes its own files.
            workingPath = this@SingBoxVpnService.filesDir.resolve("singbox")
                .apply { mkdirs() }.absolutePath
            tempPath = cacheDir.absolutePath
            fixAndroidStack = true
        }
        Libbox.setup(setupOptions)

        // requireNotNull throws IllegalArgumentException with this message when the manager is
        // unavailable.
        val connectivity = requireNotNull(getSystemService(ConnectivityManager::class.java)) {
            "ConnectivityManager is unavailable"
        }

        val platformInterface =
            SingBoxPlatformInterface(
                this,
                connectivity,
                TaggedContinuation(session, this, 13.toByte())
            )

        // The server gets a delegate tied to this session plus the platform interface, and is
        // started before any configuration is loaded.
        val server = Libbox.newCommandServer(
            TaggedDelegate(this, session),
            platformInterface
        )

        server.start()

        val overrideOptions = OverrideOptions().apply {
            autoRedirect = false
            includePackage = StringListWrapper(Defaults.protectedPackages)
            excludePackage = StringListWrapper(Defaults.protectedPackages)
        }

        // If startOrReloadService throws, started stays false, so the finally closes the server
        // and the session's tunnel, and the exception still reaches the caller.
        var started = false
        try {
            server.startOrReloadService(configuration, overrideOptions)
            started = true
        } finally {
            if (!started) {
                try {
                    server.close()
                } catch (_: Throwable) {
                }
                session.tunnelRef.get()?.let { closeTunnel(it) }
            }
        }

        // The server is stored in the session only after a successful start.
        session.engineRef.ref.set(server)

        // If a stop was requested during startup, the stored server and the tunnel are shut down
        // here, and error throws IllegalStateException so the caller treats the start as failed.
        if (session.flags.stopRequested) {
            session.engineRef.get()?.let { stopServer(it) }
            session.tunnelRef.get()?.let { closeTunnel(it) }
            error("teardown ran while the engine was starting")
        }
    }

}
