package unnamed

/** The outcome of one payments call as the balance screens read it. */
sealed interface ProbeResult<out T>

/** The call went through: [reason] is the decoded reply. */
data class ProbeFailure<out T>(@JvmField val reason: T) : ProbeResult<T>

/** No answer from the server. */
data object ProbeOffline : ProbeResult<Nothing>

/** No session, or the server no longer accepts it. */
data object ProbeSignedOut : ProbeResult<Nothing>

/** The reply could not be made into a request or read. */
data object ProbeNotAvailable : ProbeResult<Nothing>

/** Another call of the same kind is still running. */
data object ProbePendingRequest : ProbeResult<Nothing>

/** A top-up whose creation was interrupted must be finished first. */
data object ProbePendingState : ProbeResult<Nothing>

/** The server refused: HTTP [status], its error [code], message and retry hint in seconds. */
data class ProbeServerError(
    @JvmField val status: Int,
    @JvmField val code: String,
    @JvmField val message: String?,
    @JvmField val retryAfter: Long?,
) : ProbeResult<Nothing>

object ProbeResultFactory {
    /** What a call that threw gives: an error the screen shows as "other". */
    @JvmField
    val fallback: ProbeResult<Nothing> = ProbeServerError(0, "", null, null)

    /** The API layer's result as the screens read it; a 401 means the session is gone. */
    @JvmStatic
    fun <T> of(result: ApiResult<T>?): ProbeResult<T> = when (result) {
        is ApiSuccess -> ProbeFailure(result.value)
        is ApiError -> if (result.code == 401) ProbeSignedOut else ProbeServerError(result.code, result.error, result.message, result.retryAfter)
        ApiUnreachable -> ProbeOffline
        null -> ProbeNotAvailable
    }
}
