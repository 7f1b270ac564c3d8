package unnamed

/**
 * What the balance screen shows: the balance with its top-up limits, history, the payment methods
 * and the one chosen, whether a call is running, the last error and whether the reply is stale.
 */
data class BalanceState(
    @JvmField val info: BalanceSummary,
    @JvmField val history: List<CreditEntry>,
    @JvmField val methods: List<*>,
    @JvmField val selectedMethod: String?,
    @JvmField val busy: Boolean,
    @JvmField val error: ResultWrapper?,
    @JvmField val offline: Boolean,
)
