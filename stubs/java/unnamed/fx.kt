package unnamed

// Stand-in: kotlinx.coroutines.flow.Flow (R8 name).
typealias fx = kotlinx.coroutines.flow.Flow<Any?>
