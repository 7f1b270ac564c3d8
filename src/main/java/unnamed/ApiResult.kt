package unnamed

/** The outcome of one account or payments API call. */
sealed class ApiResult<out T>

/** A 2xx reply; value is its body as the call's converter turned it. */
data class ApiSuccess<out T>(val value: T) : ApiResult<T>()

/**
 * A reply with an error status: error is the body's error code, or "http_<status>" when the body
 * has none; retryAfter is in seconds.
 */
data class ApiError(val code: Int, val error: String, val message: String?, val retryAfter: Long?) : ApiResult<Nothing>()

/** No reply, or one that could not be read. */
data object ApiUnreachable : ApiResult<Nothing>()
