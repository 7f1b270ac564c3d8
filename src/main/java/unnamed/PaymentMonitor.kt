package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
    val api: BillingApi,
    val storage: InvoiceRefStore,
    val context: Context,
    val keystore: KeystoreCipher,
) : ViewModel() {
    private var walletAddress: String? = null
    private var checker: ProbeRepository? = null
    private var lastResult: TaggedDelegate? = null

    private val state = MutableStateFlow(PaymentState())
    val stateView: StateFlow<PaymentState> = state.asStateFlow()

    private var lastSeenId: Long = -1

    /**
     * Every session change records the new session id before refreshing, so later polls check
     * against the latest session.
     */
    init {
        viewModelScope.launch {
            gateway.state.collect {
                lastSeenId = gateway.sessionId
                refreshPayment(lastSeenId)
            }
        }
    }

    fun applyResult(invoice: ProbeException) {
        val status =
            try {
                // With no lastResult the status is CORRUPT_RECORD; with one, a null from
                // resolveRecordStatus stays null. A throwing resolver also maps to CORRUPT_RECORD.
                lastResult?.resolveRecordStatus(invoice) ?: if (lastResult != null) null else AddressError.CORRUPT_RECORD
            } catch (e: Exception) {
                AddressError.CORRUPT_RECORD
            }
        state.update { prev ->
            prev.copy(
                payment = invoice,
                status = status,
                loading = false,
                action = null,
                retries = if (status != null && status != AddressError.CHANGED && status != AddressError.CORRUPT_RECORD) prev.retries + 1 else 0,
            )
        }
    }

    fun isActiveFor(sessionId: Long): Boolean {
        val address = walletAddress
        return address != null && matchesAccount(address, sessionId)
    }

    private fun matchesAccount(
        accountId: String,
        sessionId: Long,
    ): Boolean {
        if (gateway.sessionId != sessionId) return false
        val signedIn = gateway.state.value as? SignedIn
        return signedIn?.account?.id == accountId
    }

    /**
     * Actualiza el estado con la información de pago de un invoice.
     */
    suspend fun refreshPayment(sessionId: Long) {
        val repo = checker ?: return
        val offerResult = repo.request(true) { repo.fetchOffer() }
        // The fetch suspends, so results are dropped if the session changed or is no longer signed
        // in to the wallet account.
        if (!isActiveFor(sessionId)) return
        if (offerResult !is RequestSuccess) {
            state.update { prev ->
                val error = offerResult.toPaymentAction(null)
                prev.copy(
                    checkout = prev.checkout?.copy(action = offerResult.toPaymentAction(null), busy = false),
                    loading = true,
                    action = error,
                )
            }
            return
        }
        val methodsResult = api.call { api.fetchPaymentMethods() }
        val pricesResult = repo.request(true) { repo.fetchPriceList() }
        val invoicesResult = repo.request(true) { repo.fetchInvoices() }
        if (!isActiveFor(sessionId)) return

        // A failed methods call yields an empty list; only enabled-or-not USDT methods on
        // bsc-mainnet are kept.
        val methods =
            ((methodsResult as? ApiSuccess)?.body?.methods ?: emptyList())
                .filter { it.network == "bsc-mainnet" && it.currency == "USDT" }
        val current = state.value.checkout
        val offer = offerResult.data
        val items = (pricesResult as? RequestSuccess)?.data?.entries ?: emptyList()
        // Conserva el método elegido si sigue habilitado; si no, toma el primero habilitado
        val selectedId =
            current?.selectedMethodId?.takeIf { id -> methods.any { it.id == id && it.enabled } }
                ?: methods.firstOrNull { it.enabled }?.id
        val invoicesLoaded = invoicesResult is RequestSuccess
        val error = if (!invoicesLoaded) invoicesResult.toPaymentAction(null) else null
        val checkout = CheckoutState(offer, items, methods, selectedId, false, error, false)
        state.update { it.copy(checkout = checkout, loading = false, action = null, invoicesLoaded = invoicesLoaded) }
        val latest = (invoicesResult as? RequestSuccess)?.data?.let { it.invoices.firstOrNull() }
        // The newest invoice is applied only when no payment is shown yet, so a tracked payment is
        // never replaced.
        if (latest != null && state.value.payment == null) {
            applyResult(latest)
        }
    }

    /**
     * Espera y poll hasta que se confirme o difiera el pago
     */
    private suspend fun waitAndPoll() {
        // Waits at least 10 s; interval is in seconds, so 30 gives 30_000 ms and null or 5 gives
        // 10_000 ms.
        delay(max(10_000L, (state.value.interval ?: 0L) * 1_000L))
        while (true) {
            val current = state.value.payment ?: break
            val pollableStates = setOf(
                PaymentStatus.AWAITING_PAYMENT,
                PaymentStatus.DETECTED,
                PaymentStatus.CONFIRMING,
                PaymentStatus.WAITING_TOPUP,
                PaymentStatus.MATURING
            )
            // PAID without completedAt is still settling, so polling continues.
            val shouldWait = current.status in pollableStates || (current.status == PaymentStatus.PAID && current.completedAt == null)
            if (!shouldWait) break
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
        val id = current.id
        // Session and invoice id are captured before suspending so a stale response can be
        // recognised afterwards.
        val active = lastSeenId
        val repo = checker ?: return
        val result = repo.request(false) { repo.fetchInvoice(id) } ?: return
        if (!isActiveFor(active)) return
        // Drops the response if another payment replaced this one during the fetch.
        if (state.value.payment?.id != id) return
        if (result !is RequestSuccess) {
            val error = result.toPaymentAction(id)
            state.update { it.copy(loading = true, action = error, interval = error?.retryAfter) }
            return
        }
        val invoice = result.data
        applyResult(invoice)
        // Clears any server retry hint so the next poll falls back to the 10 s floor.
        state.update { it.copy(interval = null) }
        if (invoice.status != PaymentStatus.PAID) return
        // Once paid, the account is refreshed before the payment data is reloaded.
        gateway.refreshAccount(true)
        if (isActiveFor(active)) {
            refreshPayment(active)
        }
    }

    companion object
}
