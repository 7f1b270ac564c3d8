package unnamed

import kotlinx.coroutines.CompletableDeferred

// Stand-in: kotlinx.coroutines' DeferredCoroutine (an async's result) under a renamed name: a
// CompletableDeferred that the async body completes through completeState.
class DeferredResult private constructor(deferred: CompletableDeferred<Any?>) : CompletableDeferred<Any?> by deferred {
    constructor() : this(CompletableDeferred())

    /** The job's state as the blocking wait reads it: [Incomplete], the failure, or the value. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun state(): Any? = when {
        !isCompleted -> Incomplete.INSTANCE
        getCompletionExceptionOrNull() != null -> ExceptionalCompletion(getCompletionExceptionOrNull()!!, false)
        else -> getCompleted()
    }
}
