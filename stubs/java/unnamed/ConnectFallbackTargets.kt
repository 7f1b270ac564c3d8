package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.StateFlow

// Stand-ins: the targets of the library suspend lambdas R8 merged into ConnectFallback's sendEvent
// (variants 0-2, 4-6); the app starts only variant 3 (the Xray check), so these are the members
// the other variants call, as interfaces.

/** Runs a task unless one is already running. */
interface TileController {
    suspend fun runGuarded(task: TileTask): Any?
}

/** A task run on a TileController; it hands its run to the controller's own step. */
class TileTask(private val tile: TileController?, completion: Any?, private val kind: Byte) {
    suspend operator fun invoke(): Any? = Unit
}

/** A lazily made value. */
fun interface LazyRef<T> {
    fun get(): T
}

/** A refresher whose store says when a refresh is due. */
interface StatusRefresher {
    val store: StateFlowHolder

    suspend fun refresh()

    interface StateFlowHolder {
        val state: StateFlow<RefreshNeed>
    }

    fun interface RefreshNeed {
        fun needsRefresh(): Boolean
    }
}

/** A running job that hands out its channel. */
interface EngineJob {
    suspend fun channel(): Any?
}

/** A controller that connects its connector to the current target. */
interface EndpointController {
    val connector: Connector?

    fun currentTarget(): Pair<Any?, Any?>?

    fun interface Connector {
        fun connect(first: Any?, second: Any?)
    }
}

/** A prompt shown until the user's answer resumes [continuation]. */
interface PendingPrompt {
    val state: PromptState
    var continuation: CancellableContinuation<Boolean>?

    interface PromptState {
        val visible: MutableState<Boolean>
    }
}
