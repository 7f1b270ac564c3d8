package unnamed

/** The account's balance (micro-USD text), the month price and what a top-up may be now. */
data class BalanceSummary(
    @JvmField val available: String,
    @JvmField val reserved: String,
    @JvmField val priceMonth: String,
    @JvmField val monthsAvailable: Int,
    @JvmField val billingPeriodDays: Int,
    @JvmField val debt: String?,
    @JvmField val topup: TopUpOptions?,
)
