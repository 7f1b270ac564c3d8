package unnamed

// Stand-in: kotlinx.coroutines.CoroutineStart (R8 name).
typealias b90 = kotlinx.coroutines.CoroutineStart
