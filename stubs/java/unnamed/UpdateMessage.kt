package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred

// Stand-in: androidx.datastore's Message.Update under a renamed name: the transform, its
// acknowledgement, the state it was sent against and the caller's context.
class UpdateMessage(
    @JvmField val transform: Any,
    @JvmField val ack: CompletableDeferred<Any?>,
    @JvmField val lastState: Any?,
    @JvmField val context: CoroutineContext,
)
