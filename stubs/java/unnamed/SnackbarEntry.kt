package unnamed

import kotlinx.coroutines.CompletableDeferred

// Stand-in: Compose material3's SnackbarData under a renamed name: its visuals (the duration) and
// the result its caller waits for.
class SnackbarEntry(@JvmField val visuals: Visuals) {
    @JvmField
    val result = Result()

    class Visuals(@JvmField val duration: Duration)

    enum class Duration { Short, Long, Indefinite }

    /** The awaited outcome: incomplete until shown out or acted on. */
    class Result {
        private val deferred = CompletableDeferred<SnackOutcome>()

        fun currentState(): Any = if (deferred.isCompleted) deferred.getCompleted() else IncompleteState

        fun complete(outcome: SnackOutcome): Boolean = deferred.complete(outcome)
    }
}
