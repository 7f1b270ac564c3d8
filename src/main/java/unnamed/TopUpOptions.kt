package unnamed

/** Whether a top-up can be paid now, and within which amounts (micro-USD text). */
data class TopUpOptions(
    @JvmField val canPay: Boolean,
    @JvmField val reason: TopUpReason,
    @JvmField val addressMode: String?,
    @JvmField val minAmountMicroUsd: String?,
    @JvmField val maxAmountMicroUsd: String?,
)
