package unnamed

import java.time.Clock
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** Emits everything from a flow built from the incoming list and [clock]. */
internal suspend fun FlowCollector<Any?>.collectStarted(clock: Clock, value: Any?) =
    emitAll(flow(SuspendLambdaImpl(clock, value as List<*>, null) as suspend FlowCollector<Any?>.() -> Unit))
