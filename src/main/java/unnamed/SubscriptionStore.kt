package unnamed

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/** Fetches a subscription URL: its text and its response headers (subscription-userinfo and the rest). */
class SubscriptionStore(private val client: HttpClient, private val accounts: AccountNotifier) {
    /**
     * The text with its headers, or a FetchFailure: an error status, no answer (a null status), or a
     * plain-http URL the subscription does not allow. Account-managed URLs carry the account's token.
     */
    suspend fun fetch(url: String, allowInsecureHttp: Boolean, userAgent: String?): Any = withContext(Dispatchers.IO) {
        val parsed = url.toHttpUrlOrNull() ?: return@withContext FetchFailure(HttpError(null))
        if (!parsed.isHttps && !allowInsecureHttp) return@withContext FetchFailure(InsecureUrl)
        val request = Request.Builder().url(parsed)
        userAgent?.let { request.header("User-Agent", it) }
        accounts.tokenFor(url)?.let { request.header("Authorization", "Bearer $it") }
        try {
            client.real.newCall(request.build()).execute().use { response ->
                if (!response.isSuccessful) FetchFailure(HttpError(response.code))
                else Pair(response.body?.string().orEmpty(), response.headers.toMap())
            }
        } catch (e: IOException) {
            FetchFailure(HttpError(null))
        }
    }
}
