package unnamed

import kotlinx.coroutines.flow.Flow

// Stand-in: a source of changes as a flow (renamed library interface).
fun interface StateSource {
    fun changes(): Flow<Any?>
}
