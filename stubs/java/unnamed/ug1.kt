package unnamed

// Stand-in: Compose foundation's legacy text field state (R8 name): b is hasFocus; the input
// session started for it (there is no IME on this host: a session is the value it began with).
class ug1 {
    @JvmField var hasFocus = false
    @JvmField var inputSession: Any? = null

    fun b(): Boolean = hasFocus
}
