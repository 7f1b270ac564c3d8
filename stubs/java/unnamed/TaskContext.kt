package unnamed

// Stand-in: kotlinx.coroutines' CoroutineDispatcher under a renamed name.
typealias TaskContext = kotlinx.coroutines.CoroutineDispatcher
