/*
 * Keeps a ViewModel's payment and checkout state in a StateFlow, in step with the signed-in
 * account. Each gateway account-state emission records the gateway generation and account id, then
 * runs refreshPayment, which loads the offer, methods, prices and invoices and rebuilds the
 * checkout. applyResult stores an invoice and starts one poll loop that calls checkPending while
 * the invoice is in a pollable status. Each suspending step rechecks isActiveFor against the
 * generation captured at its start, dropping results that arrive after the account or generation
 * changed.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Monitorea el estado de pago de forma asíncrona, sin bloquear la UI.
 */
class PaymentMonitor(
    val repository: InvoiceParser,
    val gateway: AccountSessionManager,
    val api: ProbeRepositoryWrapper,
    val storage: InvoiceRefStore,
    val context: Context,
    val keystore: KeystoreCipher,
) : ViewModel() {
    /**
     * Account id of the last AccountState.Account emitted by the gateway, or null for any other
     * state; isActiveFor is false while it is null.
     */
    private var walletAddress: String? = null
    /**
     * Created once from the repository and the gateway's current-token function; the methods that
     * use it return early when it is null.
     */
    private var checker: BalanceRepository? = BalanceRepository(repository, gateway::currentToken)
    private var lastResult: TaggedDelegate? = null

    internal val state = MutableStateFlow(PaymentState())
    val stateView: StateFlow<PaymentState> = state.asStateFlow()

    /**
     * Gateway generation recorded on each account-state emission, -1 before the first; passed on
     * as the session that later results are checked against.
     */
    private var lastSeenId: Long = -1

    /**
     * applyResult launches a new loop only when this is null or no longer active, so it never
     * starts a second loop alongside a running one.
     */
    private var poller: Job? = null

    init {
        // Runs for the life of viewModelScope; refreshPayment is awaited inside collect, so the
        // next account state is handled only after the current refresh returns.
        viewModelScope.launch {
            gateway.state.collect {
                lastSeenId = gateway.generation
                walletAddress = (it as? AccountState.Account)?.account?.accountId
                refreshPayment(lastSeenId)
            }
        }
    }

    fun applyResult(invoice: Invoice) {
        val status =
            try {
                // A null lastResult gives CORRUPT_RECORD, a null from resolveRecordStatus on an
                // existing lastResult stays null, and any exception also becomes CORRUPT_RECORD.
                lastResult?.resolveRecordStatus(invoice) ?: if (lastResult != null) null else AddressCheckResult.CORRUPT_RECORD
            } catch (e: Exception) {
                AddressCheckResult.CORRUPT_RECORD
            }
        // retries rises by one for each status other than null, CHANGED or CORRUPT_RECORD and
        // resets to 0 otherwise, so two such statuses after a reset give 2.
        state.update { prev ->
            prev.copy(
                payment = invoice,
                status = status,
                loading = false,
                action = null,
                retries = if (status != null && status != AddressCheckResult.CHANGED && status != AddressCheckResult.CORRUPT_RECORD) prev.retries + 1 else 0,
            )
        }
        if (poller?.isActive != true) poller = viewModelScope.launch { waitAndPoll() }
    }

    /** The balance screen's method choice. */
    fun selectMethod(id: String) {
        // With no checkout loaded the copy yields null again, so the selection is ignored.
        state.update { it.copy(checkout = it.checkout?.copy(selectedMethod = id)) }
    }

    /** The balance screen's top-up: an invoice for [amount] micro-USD by the chosen method. */
    fun topUp(amount: String) {
        val repo = checker ?: return
        val method = state.value.checkout?.selectedMethod ?: return
        // busy is set before launching and cleared in finally, so it returns to false even if
        // runProbe throws or the scope is cancelled.
        state.update { it.copy(checkout = it.checkout?.copy(busy = true)) }
        viewModelScope.launch {
            try {
                runProbe(repo, amount, method, this@PaymentMonitor, lastSeenId)
            } finally {
                state.update { it.copy(checkout = it.checkout?.copy(busy = false)) }
            }
        }
    }

    /**
     * True only while an account id is known, the gateway generation still equals sessionId and
     * the gateway's current account has that same id.
     */
    fun isActiveFor(sessionId: Long): Boolean {
        val address = walletAddress
        return address != null && matchesAccount(address, sessionId)
    }

    private fun matchesAccount(
        accountId: String,
        sessionId: Long,
    ): Boolean {
        if (gateway.generation != sessionId) return false
        val signedIn = gateway.state.value as? AccountState.Account
        return signedIn?.account?.accountId == accountId
    }

    /**
     * Actualiza el estado con la información de pago de un invoice.
     */
    suspend fun refreshPayment(sessionId: Long) {
        val repo = checker ?: return
        val offerResult = repo.request<BalanceSummary>(true) { repo.fetchOffer(it) }
        // The offer request suspends, so the session is checked again before anything is written.
        if (!isActiveFor(sessionId)) return
        // A result that is not a ProbeFailure puts its converted invoice state into both
        // checkout.error and action, keeps loading true and skips the rest of the refresh.
        if (offerResult !is ProbeFailure) {
            state.update { prev ->
                val error = ProfileUtils.toInvoiceState(offerResult, null)
                prev.copy(
                    checkout = prev.checkout?.copy(error = ProfileUtils.toInvoiceState(offerResult, null), busy = false),
                    loading = true,
                    action = error,
                )
            }
            return
        }
        // The three requests run one after another, and the session is checked once more after all
        // have returned.
        val methodsResult = api.call<CheckoutConfig> { api.fetchPaymentMethods(it) }
        val pricesResult = repo.request<CreditHistoryPage>(true) { repo.fetchPriceList(it) }
        val invoicesResult = repo.request<InvoicePage>(true) { repo.fetchInvoices(it) }
        if (!isActiveFor(sessionId)) return

        // Keeps only bsc-mainnet USDT methods; a result that is not ApiSuccess gives an empty
        // list, which leaves selectedId null.
        val methods =
            ((methodsResult as? ApiSuccess)?.value?.methods ?: emptyList())
                .filter { it.network == "bsc-mainnet" && it.asset == "USDT" }
        val current = state.value.checkout
        val offer = offerResult.reason
        val items = (pricesResult as? ProbeFailure)?.reason?.items ?: emptyList()
        // Conserva el método elegido si sigue habilitado; si no, toma el primero habilitado
        val selectedId =
            current?.selectedMethod?.takeIf { id -> methods.any { it.id == id && it.enabled } }
                ?: methods.firstOrNull { it.enabled }?.id
        val invoicesLoaded = invoicesResult is ProbeFailure
        // error is set only when the invoice page failed to load, and is null whenever
        // invoicesLoaded is true.
        val error = if (!invoicesLoaded) ProfileUtils.toInvoiceState(invoicesResult, null) else null
        val checkout = BalanceState(offer, items, methods, selectedId, false, error, false)
        state.update { it.copy(checkout = checkout, loading = false, action = null, invoicesLoaded = invoicesLoaded) }
        // The first invoice of the page is applied only while no payment is held, which also
        // starts polling through applyResult.
        val latest = (invoicesResult as? ProbeFailure)?.reason?.let { it.invoices.firstOrNull() }
        if (latest != null && state.value.payment == null) {
            applyResult(latest)
        }
    }

    /**
     * Espera y poll hasta que se confirme o difiera el pago
     */
    private suspend fun waitAndPoll() {
        // Every wait is at least 10 seconds: an interval of 30 gives 30000 ms, while a null or
        // 5-second interval gives 10000 ms.
        delay(max(10_000L, (state.value.interval ?: 0L) * 1_000L))
        while (true) {
            // The loop stops once the payment is cleared or its status leaves the pollable set,
            // though PAID without a paidAt keeps polling.
            val current = state.value.payment ?: break
            val pollableStates = setOf(
                InvoiceStatus.AWAITING_PAYMENT,
                InvoiceStatus.DETECTED,
                InvoiceStatus.CONFIRMING,
                InvoiceStatus.WAITING_TOPUP,
                InvoiceStatus.MATURING
            )
            val shouldWait = current.status in pollableStates || (current.status == InvoiceStatus.PAID && current.paidAt == null)
            if (!shouldWait) break
            // checkPending may store a retryAfter in interval, which the following delay then
            // uses.
            checkPending()
            val intervalSeconds = state.value.interval ?: 0L
            delay(max(10_000L, intervalSeconds * 1_000L))
        }
    }

    /**
     * Verifica el pago pendiente: obtiene el status actualizado y, si ya está pagado,
     * recarga la cuenta y vuelve a cargar el pago.
     */
    suspend fun checkPending() {
        val current = state.value.payment ?: return
        val id = current.invoiceId
        // Captured before the request so every later check compares against the session that
        // started this check.
        val active = lastSeenId
        val repo = checker ?: return
        val result = repo.request<Invoice>(false) { repo.fetchInvoice(it, id) } ?: return
        if (!isActiveFor(active)) return
        // Drops the result if another invoice became current while the request was in flight.
        if (state.value.payment?.invoiceId != id) return
        if (result !is ProbeFailure) {
            val error = ProfileUtils.toInvoiceState(result, id)
            // The error's retryAfter becomes the interval, so the next wait in waitAndPoll is at
            // least that many seconds.
            state.update { it.copy(loading = true, action = error, interval = error?.retryAfter) }
            return
        }
        val invoice = result.reason
        applyResult(invoice)
        // Clearing interval after a successful fetch returns the next wait to 10 seconds.
        state.update { it.copy(interval = null) }
        if (invoice.status != InvoiceStatus.PAID) return
        // Only a PAID invoice refreshes the account, then reloads payment data if the session
        // still matches afterwards.
        gateway.refreshAccount(true)
        if (isActiveFor(active)) {
            refreshPayment(active)
        }
    }

    companion object
}
