package unnamed

// Stand-in: Compose's State under another renamed name (the animated-offset target provider).
typealias ObservedModel = ValueProvider
