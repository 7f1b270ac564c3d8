package unnamed

// Stand-in: a text selection's value (Compose foundation) under a renamed name.
class SelectionValue(@JvmField val start: Int, @JvmField val end: Int)
