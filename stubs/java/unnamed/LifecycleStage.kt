package unnamed

// Stand-in: androidx.lifecycle.Lifecycle.State under a renamed name.
typealias LifecycleStage = androidx.lifecycle.Lifecycle.State
