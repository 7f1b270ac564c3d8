package unnamed

import java.time.Instant

/**
 * A subscription's status card: its title and state, when it ends and the whole days left, the
 * traffic used of its limit, its support and payment links and its announcement (SuspendLambdaImpl
 * variant 2 builds one per subscription).
 */
data class Subscription(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val status: SubscriptionStatus,
    @JvmField val expiresAt: Instant?,
    @JvmField val daysLeft: Int?,
    @JvmField val trafficUsed: Long?,
    @JvmField val trafficLimit: Long?,
    @JvmField val supportUrl: String?,
    @JvmField val paymentUrl: String?,
    @JvmField val announcement: String?,
)
