package unnamed

import androidx.compose.runtime.snapshots.ObserverHandle as ApplyObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

// Stand-ins: Compose runtime's snapshotFlow pieces as SuspendLambdaImpl's variant 4 (snapshotFlow's
// body) names them: the block whose reads are observed, the signal channel an applied change of a
// read state sends to, and the apply-observer registration.

/** The snapshotFlow block. */
fun interface SnapshotProducer {
    fun produce(): Any?
}

/** A conflated channel of change signals, received the compiled way. */
class SignalChannel {
    @JvmField
    val channel = Channel<Any?>(Channel.CONFLATED)

    @Suppress("UNCHECKED_CAST")
    fun receive(continuation: Continuation<*>): Any? =
        (suspend { channel.receive() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}


/** A registration that signals a channel when a change to a watched state is applied. */
interface ObserverHandle {
    fun removeChannel(channel: SignalChannel)

    fun dispose()
}

class ObserverSet : ObserverHandle {
    private val watched = HashSet<Any>()
    private val channels = HashSet<SignalChannel>()
    private val handle: ApplyObserverHandle = Snapshot.registerApplyObserver { changed, _ ->
        val hit = synchronized(watched) { changed.any { it in watched } }
        if (hit) synchronized(channels) { channels.toList() }.forEach { it.channel.trySend(Unit) }
    }

    fun watch(reads: Set<Any>, channel: SignalChannel) {
        synchronized(watched) {
            watched.clear()
            watched.addAll(reads)
        }
        synchronized(channels) { channels.add(channel) }
    }

    override fun removeChannel(channel: SignalChannel) {
        synchronized(channels) { channels.remove(channel) }
    }

    override fun dispose() = handle.dispose()
}

/** Reads the block in a snapshot and watches the states it read (kind 22: snapshotFlow's). */
class ReadObserver(private val kind: Byte, private val flag: Boolean) {
    @JvmField
    var registration: Any? = null

    fun readValue(channel: SignalChannel, producer: SnapshotProducer?): Any? {
        val reads = HashSet<Any>()
        val snapshot = Snapshot.takeSnapshot { reads.add(it) }
        val value = try {
            snapshot.enter { producer!!.produce() }
        } finally {
            snapshot.dispose()
        }
        (registration as? ObserverSet)?.watch(reads, channel)
        return value
    }
}
