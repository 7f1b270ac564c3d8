package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Stand-in: kotlinx.coroutines.flow.FlowCollector under a renamed name. Kotlin implementors
// write its emit as collectWith, Java ones as emit; each hands on to the other.
interface Callback2 : FlowCollector<Any?> {
    suspend fun collectWith(value: Any?): Unit = emit(value)

    override suspend fun emit(value: Any?): Unit = collectWith(value)
}
