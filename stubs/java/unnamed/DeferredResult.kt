package unnamed

import kotlinx.coroutines.CompletableDeferred

// Stand-in: kotlinx.coroutines' DeferredCoroutine (an async's result) under a renamed name: a
// CompletableDeferred that the async body completes through completeState.
class DeferredResult private constructor(deferred: CompletableDeferred<Any?>) : CompletableDeferred<Any?> by deferred {
    constructor() : this(CompletableDeferred())
}
