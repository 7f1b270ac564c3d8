package unnamed

import com.belnenex.vpn.data.account.AccountApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// BalanceRepository's calls, each given the session's token (see BalanceRepository.request); they
// join the class when BalanceFetchContinuation and CoroutineTask do.

/** GET v1/balance: the balance and what a top-up may be now (BalanceSummary). */
suspend fun BalanceRepository.fetchOffer(token: String): Any? = fetch(BalanceFetchContinuation(this, null, 0.toByte()), token)

/** GET v1/balance/entries: the newest page of the balance history (CreditHistoryPage). */
suspend fun BalanceRepository.fetchPriceList(token: String): Any? = fetch(BalanceFetchContinuation(this, null, 1.toByte()), token)

/** GET v1/balance/topups/open: the open top-up invoices, newest first (InvoicePage). */
suspend fun BalanceRepository.fetchInvoices(token: String): Any? = fetch(BalanceFetchContinuation(this, null, 2.toByte()), token)

/** GET v1/balance/topups/{id}: one top-up invoice as it stands now (Invoice). */
suspend fun BalanceRepository.fetchInvoice(token: String, id: String): Any? = fetch(CoroutineTask(this, id, null, 8.toByte()), token)

/** POST v1/balance/topups: a new top-up invoice for [amount] micro-USD paid by [method]. */
suspend fun BalanceRepository.probe(amount: String, method: String): ProbeResult<Invoice> =
    request<Invoice>(true) { token ->
        val url = api.baseUrl.newBuilder()
        url.addPathSegments("v1/balance/topups")
        val request = InvoiceParser.buildRequest(url.build(), token)
        val body = buildJsonObject {
            put("method", method)
            put("amount_micro_usd", amount)
        }.toString()
        request.method("POST", RequestBodyFactory.create(body, AccountApi.JSON_MEDIA_TYPE))
        @Suppress("UNCHECKED_CAST")
        coroutineScope(ApiCallLambda(api, ApiRequest(request), ResponseDecoder(api, 3), null, 2.toByte()) as suspend CoroutineScope.() -> Any?)
    }!!

/** Runs a compiled call lambda that takes the token. */
@Suppress("UNCHECKED_CAST")
private suspend fun fetch(call: Any, token: String): Any? = (call as suspend (String) -> Any?)(token)
