package unnamed

// Stand-in: kotlinx.coroutines.CoroutineScope (R8 name).
typealias y80 = kotlinx.coroutines.CoroutineScope
