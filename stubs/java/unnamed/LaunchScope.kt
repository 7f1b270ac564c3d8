package unnamed

// Stand-in: kotlinx.coroutines.CoroutineScope under a renamed name.
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
