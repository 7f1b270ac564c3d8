package unnamed

// Stand-in: kotlin.coroutines.Continuation for Kotlin callers in this package that name it
// without an import.
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
