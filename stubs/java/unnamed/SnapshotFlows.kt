package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

// Stand-in: Compose runtime's snapshotFlow under a renamed holder, handing on to the real one.
object SnapshotFlows {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun snapshotFlow(block: Any): Flow<Any?> = snapshotFlow { (block as () -> Any?).invoke() }
}
