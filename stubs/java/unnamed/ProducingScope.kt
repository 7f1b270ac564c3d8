package unnamed

// Stand-in: Compose's ProduceStateScope under a renamed name: the producer's state (its
// coroutine scope is the one the producer runs in).
typealias ProducingScope = ValueSource
