package unnamed

// Stand-in: kotlinx.coroutines.CoroutineScope under a renamed name.
typealias TaskScope = kotlinx.coroutines.CoroutineScope
