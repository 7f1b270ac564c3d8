package unnamed

// Stand-in: Compose's AnnotatedString as the clipboard code passes it, under a renamed name.
class ClipText(@JvmField val text: String)
