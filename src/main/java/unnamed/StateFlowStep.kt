package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Merged flow wrappers picked by [kind]: 0 reads the VPN connection state as "connected or not". */
class StateFlowStep(@JvmField val source: StateFlow<ConnectionState>, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { collector.emit(it is ConnectedState) }
    }
}
