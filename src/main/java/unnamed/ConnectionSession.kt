package unnamed

import android.os.IBinder
import android.os.Messenger
import android.os.ParcelFileDescriptor
import io.nekohasekai.libbox.CommandClient
import io.nekohasekai.libbox.CommandServer
import java.time.Instant
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred

/** One sing-box tunnel session of SingBoxVpnService, from its CONNECT to its teardown. */
class ConnectionSession {
    /** Completed once the session's engine and tunnel are closed. */
    @JvmField val closed = CompletableDeferred<Unit>()

    /** The session this one replaced, until it has finished closing. */
    @JvmField @Volatile var previous: ConnectionSession? = null

    @JvmField val flags = SessionFlags(this)

    @JvmField val tunnelRef = TunnelSlot()

    @JvmField val engineRef = EngineSlot()

    /** The engine's byte totals, down and up. */
    @JvmField @Volatile var traffic: Pair<Long, Long>? = null

    /** The app's id for this session; every reply and event carries it. */
    @JvmField @Volatile var id = 0L

    /** Where replies and events for the app go. */
    @JvmField @Volatile var client: Messenger? = null

    /** Set until the app's connect request for this session has been taken. */
    @JvmField val connectRequested = AtomicBoolean(true)

    @JvmField val worker = SessionWorker()

    @JvmField @Volatile var deathRecipient: IBinder.DeathRecipient? = null

    @JvmField @Volatile var xrayClient: XrayClient? = null

    @JvmField val statsPolling = StatsPolling()

    /** Wall-clock seconds when the engine's byte counters last moved. */
    @JvmField @Volatile var lastSeenSeconds = 0L

    @JvmField @Volatile var linkStatus: ConnectionLink = UnknownLink

    @JvmField @Volatile var connectedAt: Instant? = null
}

class SessionFlags(private val session: ConnectionSession) {
    /** Set when the session is torn down; a start that sees it gives up. */
    @JvmField @Volatile var stopRequested = false

    /** True from the session's start until its teardown. */
    fun isActive(): Boolean = !stopRequested && !session.closed.isCompleted
}

/** The session's tunnel interface. */
class TunnelSlot {
    @JvmField val descriptorRef = AtomicReference<ParcelFileDescriptor?>(null)

    fun get(): ParcelFileDescriptor? = descriptorRef.get()

    fun takeDescriptor(): ParcelFileDescriptor? = descriptorRef.getAndSet(null)
}

/** The session's engine (its command server) and whether the session has ended it. */
class EngineSlot {
    @JvmField val ref = AtomicReference<CommandServer?>(null)

    @Volatile
    var ended = false
        private set

    fun get(): CommandServer? = ref.get()

    @Synchronized
    fun end() {
        ended = true
    }

    /** Runs [action] unless the engine has ended; null when it has. */
    @Synchronized
    fun attach(action: ZeroArgFunction): Any? = if (ended) null else action.invoke()
}

/** Runs a session's follow-up work (link verdicts) in order, off the control thread. */
class SessionWorker {
    /** Set while the session's start runs. */
    @JvmField @Volatile var running = false

    fun submit(task: ZeroArgFunction) {
        executor.execute { task.invoke() }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor { Thread(it, "belnenex-session").apply { isDaemon = true } }
    }
}

/** The command client that reads the engine's traffic counters for the session. */
class StatsPolling {
    @JvmField val state = PollingState()

    @JvmField val slot = ClientSlot()

    @JvmField val closer = slot
}

class PollingState {
    @JvmField @Volatile var ended = false
}

class ClientSlot {
    @JvmField val reference = AtomicReference<CommandClient?>(null)

    fun clear() = reference.set(null)

    fun stopCommandClient(client: CommandClient) = client.disconnect()
}
