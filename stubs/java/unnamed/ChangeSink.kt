package unnamed

// Stand-in: the receiver of forwarded changes (renamed library interface).
fun interface ChangeSink {
    fun accept(change: Any?)
}
