package unnamed

import kotlinx.coroutines.Job

// Stand-ins: Compose foundation's scrolling logic, its scroll block and animation state as
// ContentInViewNode's animation launcher (TunnelProbeRoutine.runSessionTask) names them. Nothing is
// laid out, so there is no distance to scroll: the block ends at once.

/** ScrollingLogic.scroll(priority, block). */
class ScrollingLogic {
    suspend fun runExclusive(priority: Priority, task: SessionTask) {
        task.invoke()
    }
}

/** The scroll block: runs the animation state toward the requests' targets. */
class SessionTask(
    private val animatable: AnimationHandle,
    private val session: TunnelSession,
    private val state: TunnelState,
    private val timeoutMillis: Long,
    private val activeRef: Job?,
    private val holder: Any?,
) {
    suspend fun invoke() = Unit
}

/** UpdatableAnimationState. */
class AnimationHandle

/** BringIntoViewSpec. */
class TunnelState
