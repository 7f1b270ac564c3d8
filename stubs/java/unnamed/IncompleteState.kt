package unnamed

// Stand-in: kotlinx.coroutines' Incomplete job state under a renamed name.
object IncompleteState
