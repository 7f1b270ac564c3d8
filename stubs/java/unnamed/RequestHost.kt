package unnamed

// Stand-in: the holder of the request being answered (renamed library class).
class RequestHost {
    @JvmField
    val activeRequest: ValueSource = MutableValue(null)
}
