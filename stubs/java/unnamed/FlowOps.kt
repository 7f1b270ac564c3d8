package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

// Stand-in: kotlinx.coroutines' distinctUntilChanged under a renamed holder (fromSource is the
// same operator as the state observer calls it).
object FlowOps {
    @JvmStatic
    fun fromSource(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

    @JvmStatic
    fun distinctUntilChanged(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}
