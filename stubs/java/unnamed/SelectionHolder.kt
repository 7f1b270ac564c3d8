package unnamed

// Stand-in: the state holding the current selection (Compose foundation) under a renamed name.
class SelectionHolder(@JvmField var value: Any?)
