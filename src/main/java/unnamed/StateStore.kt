package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holder of the latest state in a [MutableStateFlow]. Updates are applied with compare-and-set.
 */
internal class StateStore {
    private val state: MutableStateFlow<Any>

    internal constructor(size: Int) {
        state = MutableStateFlow<Any>(IntArray(size))
    }

    internal constructor() {
        state = MutableStateFlow<Any>(UninitializedState)
    }

    /**
     * collect on a StateFlow never completes normally, hence Nothing.
     */
    internal suspend fun collectEvents(collector: SwitchingCoroutine): Nothing = state.collect(collector)

    /**
     * Returns the current state of this state holder.
     */
    internal fun getState(): StoreState = state.value as StoreState

    /**
     * Replaces the cached state with [newState] unless the cached state is final or holds a
     * version at least as new.
     */
    internal fun updateState(newState: StoreState) {
        // If compareAndSet loses a race, the loop recomputes from the fresh value.
        while (true) {
            val current = state.value
            val cached = current as StoreState
            val updated = when (cached) {
                is ReadFailedState, UninitializedState -> newState
                is DataLoadedState -> if (newState.version > cached.version) newState else cached
                is FinalState -> cached
                is UnexpectedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            if (state.compareAndSet(current, updated)) return
        }
    }
}
