package unnamed

// Stand-in: a text to copy as plain text (a renamed library value).
class CopyRequest(@JvmField val text: String)
