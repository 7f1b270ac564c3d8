package unnamed

// Stand-in: the receiver of a state holder's changes (renamed library interface).
fun interface ChangeHandler {
    fun onChange(value: Any?)
}
