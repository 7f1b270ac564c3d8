package unnamed

// Stand-in: kotlin.coroutines.Continuation under a renamed name.
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
