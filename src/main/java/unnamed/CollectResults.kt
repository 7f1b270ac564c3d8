package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects all [flows] concurrently and passes the latest value of each to [transform] once every
 * flow has produced a value. Values already waiting in the channel are applied together before
 * [transform] runs, unless one flow delivers a second value within the same pass.
 */
internal suspend fun CoroutineScope.collectResults(
    collector: FlowCollector<Any?>,
    processes: Array<out Flow<Any?>>,
    transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
) {
    val size = processes.size
    // With no flows this returns at once and transform is never called.
    if (size == 0) return
    val collected = arrayOfNulls<Any?>(size)
    // UNSET, not null, marks an empty slot because flows may emit null themselves.
    collected.fill(Sentinels.UNSET)
    val channel = Channel<IndexedValue<Any?>>(size)
    val remaining = AtomicInteger(size)
    for (index in 0 until size) {
        launch(block = FlowForwarder(processes, index, remaining, channel, null))
    }
    val lastEpoch = ByteArray(size)
    var absentCount = size
    var currentEpoch: Byte = 0
    while (true) {
        currentEpoch = (currentEpoch + 1).toByte()
        var pair = channel.receiveCatching().getOrNull() ?: break
        while (true) {
            val index = pair.index
            val previous = collected[index]
            collected[index] = pair.value
            if (previous === Sentinels.UNSET) {
                absentCount--
            }
            // A second value from the same flow ends the pass. It has already overwritten the
            // first, so transform never sees that one.
            if (lastEpoch[index] == currentEpoch) break
            lastEpoch[index] = currentEpoch
            pair = channel.tryReceive().getOrNull() ?: break
        }
        // transform runs only once every slot holds a value, then after every later pass.
        if (absentCount == 0) {
            transform(collector, collected)
        }
    }
}
