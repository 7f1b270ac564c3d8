package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

// Stand-in: androidx.datastore's DataStoreImpl under a renamed name: the cached state and the
// actor that applies queued updates one at a time.
class StoreImpl(initial: Any?, scope: CoroutineScope) {
    @JvmField
    val cache = Cache(StoreData(initial))

    @JvmField
    val actor = Actor(BufferedChannel(Int.MAX_VALUE), CounterBox(AtomicInteger()), scope, this)

    class Cache(@Volatile @JvmField var state: Any?) {
        fun currentState(): Any? = state
    }

    class Actor(@JvmField val channel: Any, @JvmField val counter: Any, @JvmField val scope: Any, @JvmField val store: StoreImpl)
}
