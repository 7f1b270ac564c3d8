package unnamed

// Stand-in: androidx.lifecycle.Lifecycle under a renamed name.
typealias LifecycleRef = androidx.lifecycle.Lifecycle
