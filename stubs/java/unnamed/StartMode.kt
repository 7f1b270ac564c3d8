package unnamed

// Stand-in: kotlinx.coroutines.CoroutineStart under a renamed name.
typealias StartMode = kotlinx.coroutines.CoroutineStart
