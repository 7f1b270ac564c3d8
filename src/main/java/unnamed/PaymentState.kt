package unnamed

/**
 * The payments screen's state: the invoice being paid and the check of its record, the balance
 * part, the last error, how often the invoice was re-read, the server's poll hint in seconds and
 * whether an interrupted top-up is being recovered.
 */
data class PaymentState(
    val payment: Invoice? = null,
    val status: AddressCheckResult? = null,
    val loading: Boolean = true,
    val action: ResultWrapper? = null,
    val retries: Int = 0,
    val checkout: BalanceState? = null,
    val invoicesLoaded: Boolean = false,
    val interval: Long? = null,
    val showWarning: Boolean = false,
)
