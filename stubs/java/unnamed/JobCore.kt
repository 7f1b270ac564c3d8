package unnamed

// Stand-in: kotlinx.coroutines.Job under another renamed name.
typealias JobCore = kotlinx.coroutines.Job
