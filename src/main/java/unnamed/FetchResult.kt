package unnamed

/** The outcome of fetching a subscription: how many servers it gave, or why it failed. */
sealed interface FetchResult

data class FetchSuccess(@JvmField val serverCount: Int) : FetchResult

data class FetchFailure(@JvmField val error: FetchError) : FetchResult

sealed interface FetchError

/** An error status from the subscription server; null when no HTTP answer arrived. */
data class HttpError(@JvmField val statusCode: Int?) : FetchError

/** A plain-http URL for a subscription that does not allow it. */
data object InsecureUrl : FetchError

/** The answer held nothing the parser could read. */
data class UnreadableContent(@JvmField val error: Any?) : FetchError
