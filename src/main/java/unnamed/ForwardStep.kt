package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Merged flow collectors picked by [kind]: 2 hands each value on to [target]. */
class ForwardStep(@JvmField val target: FlowCollector<Any?>, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.emit(value)
    }
}
