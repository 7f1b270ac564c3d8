package unnamed

// Stand-in: kotlinx.coroutines.CoroutineScope under a renamed name.
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
