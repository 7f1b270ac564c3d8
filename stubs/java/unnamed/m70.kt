package unnamed

// Stand-in: kotlin.coroutines.Continuation (R8 name).
typealias m70 = kotlin.coroutines.Continuation<Any?>
