package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Stand-in: merged Compose flow collectors under a renamed name (kind 6: an animated value
// follows each new target; nothing is animated here, so it takes the target at once).
class EmitStep(@JvmField val target: StateUpdater, @JvmField val scope: CoroutineScope, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.snapTo(value)
    }
}
