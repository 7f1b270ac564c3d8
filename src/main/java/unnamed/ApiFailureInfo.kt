package unnamed

/** An error reply of the account API as the auth screens get it; retryAfter is in seconds. */
data class ApiFailureInfo(val code: Int, val error: String, val message: String?, val retryAfter: Long?)
