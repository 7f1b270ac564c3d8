package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * The account's balance calls on the payments API ([api]), each made with the session's current
 * token and read as a [ProbeResult]. One call runs at a time.
 */
class BalanceRepository(
    @JvmField val api: InvoiceParser,
    private val token: () -> String?,
) {
    /** Set when a top-up whose creation was interrupted has been found and is being finished. */
    @Volatile
    var warning: Boolean = false

    private val running = Mutex()

    /**
     * Runs [call] with the token. While another call runs, the result is [ProbePendingRequest]
     * if [reportBusy], else null (the caller skips this turn).
     */
    suspend fun <T> request(reportBusy: Boolean, call: suspend (String) -> Any?): ProbeResult<T>? {
        if (!running.tryLock()) return if (reportBusy) ProbePendingRequest else null
        try {
            val current = token() ?: return ProbeSignedOut
            @Suppress("UNCHECKED_CAST")
            return ProbeResultFactory.of(call(current) as ApiResult<T>?)
        } finally {
            running.unlock()
        }
    }
}
