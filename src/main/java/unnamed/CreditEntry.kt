package unnamed

import java.time.Instant

/** One balance history entry; the amount is signed decimal text in micro-USD. */
data class CreditEntry(
    @JvmField val id: String,
    @JvmField val kind: CreditKind,
    @JvmField val amountMicroUsd: String,
    @JvmField val availableAfter: String,
    @JvmField val monthsGranted: Int?,
    @JvmField val createdAt: Instant,
    @JvmField val invoiceId: String?,
)
