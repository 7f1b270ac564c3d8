package unnamed

// Stand-in: kotlinx.coroutines.Job under a renamed name.
typealias LaunchedJob = kotlinx.coroutines.Job
