package unnamed

import kotlinx.coroutines.CompletableDeferred

// Stand-in: a request waiting for its answer (renamed library class).
class PendingRequest {
    @JvmField
    val completion = CompletableDeferred<Any?>()
}
