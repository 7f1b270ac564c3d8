package unnamed

// Stand-in: a text toolbar request (its menu actions) under a renamed name.
class TextActionRequest(@JvmField val actions: List<Any?>)
