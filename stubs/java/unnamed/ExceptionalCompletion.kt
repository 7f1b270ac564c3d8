package unnamed

// Stand-in: kotlinx.coroutines' CompletedExceptionally (internal there) under a renamed name.
class ExceptionalCompletion(@JvmField val cause: Throwable, @JvmField val handled: Boolean)
