package unnamed

// Stand-in: kotlinx.coroutines.Job under another renamed name.
typealias JobHandle = kotlinx.coroutines.Job
