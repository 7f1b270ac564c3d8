package unnamed

// Stand-in: Compose's State under another renamed name.
typealias ObservedState = ValueProvider
