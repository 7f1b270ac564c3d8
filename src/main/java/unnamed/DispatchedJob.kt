package unnamed

/**
 * Suspending actions on a [Handler5]: variant 0 acquires it with [Priority.Default], other
 * variants with [Priority.UserInput]; a `false` flag releases it.
 */
internal class DispatchedJob(private val handler: Handler5, private val variant: Byte) {
    suspend fun invoke() {
        // Any nonzero variant, including negative bytes, selects UserInput.
        when (variant.toInt()) {
            0 -> handler.acquire(Priority.Default)
            else -> handler.acquire(Priority.UserInput)
        }
    }

    suspend fun invoke(active: Boolean) {
        // A true flag does nothing; only false releases.
        if (!active) handler.release()
    }
}
