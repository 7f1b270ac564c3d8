package unnamed

/** A plan the payments API offers: its id, label, length in days (when given) and whether it is on sale. */
data class SubscriptionPlan(
    @JvmField val planId: String,
    @JvmField val label: String,
    @JvmField val durationDays: Int?,
    @JvmField val enabled: Boolean,
)
