package unnamed

/** The checkout calls on the payments API ([api]): payment methods and payment invoices, made with the session's current token. */
class ProbeRepositoryWrapper(
    @JvmField val api: JsonReader,
    private val token: () -> String?,
) {
    /** Runs [call] with the token; without a session the server is not asked and the answer is a 401. */
    suspend fun <T> call(call: suspend (String) -> Any?): ApiResult<T> {
        val current = token() ?: return ApiError(401, "unauthorized", null, null)
        @Suppress("UNCHECKED_CAST")
        return call(current) as ApiResult<T>
    }
}
