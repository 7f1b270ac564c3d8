package unnamed

import java.time.Clock
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Emits everything from a flow built from the incoming list and [clock]. */
private suspend fun FlowCollector<Any?>.collectStarted(clock: Clock, value: Any?) =
    emitAll(BlockFlow(ClockedListBlock(clock, value as List<*>, null), 19.toByte()))
