package unnamed

// Stand-in: Compose foundation's LegacyTextFieldState (internal to the foundation jar):
// getHasFocus() is hasFocus; the input session started for it (there is no IME on this host: a
// session is the value it began with).
class LegacyTextFieldState {
    @JvmField var hasFocus = false
    @JvmField var inputSession: Any? = null

    fun getHasFocus(): Boolean = hasFocus
}
