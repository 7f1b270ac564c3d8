package unnamed

/** A form's status line while the request waits for confirmation. */
class PendingStatus private constructor() {
    companion object {
        @JvmField
        val instance = PendingStatus()
    }
}
