package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The checkout calls on the payments API ([api]): payment methods and payment invoices, made with the session's current token. */
class ProbeRepositoryWrapper(
    @JvmField val api: JsonReader,
    private val token: () -> Any?,
) {
    /** Runs [call] with the token; without a session the server is not asked and the answer is a 401. */
    suspend fun <T> call(call: suspend (String) -> Any?): ApiResult<T> {
        val current = token() as String? ?: return ApiError(401, "unauthorized", null, null)
        @Suppress("UNCHECKED_CAST")
        return call(current) as ApiResult<T>
    }

    /** GET v1/payment-methods: the checkout's payment methods (CheckoutConfig, read by TaskDispatcher kind 22). */
    suspend fun fetchPaymentMethods(token: String): Any? {
        val url = api.baseUrl.resolve("v1/payment-methods") ?: return ApiUnreachable
        val request = InvoiceParser.buildRequest(url, token)
        request.get()
        @Suppress("UNCHECKED_CAST")
        return coroutineScope(ApiCallLambda(api, ApiRequest(request), TaskDispatcher(22.toByte()), null, 7.toByte()) as suspend CoroutineScope.() -> Any?)
    }
}
