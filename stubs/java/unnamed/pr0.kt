package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Stand-in: kotlinx.coroutines.flow.FlowCollector (R8 name): m is emit.
typealias pr0 = FlowCollector<Any?>

suspend fun FlowCollector<Any?>.m(value: Any?) = emit(value)
