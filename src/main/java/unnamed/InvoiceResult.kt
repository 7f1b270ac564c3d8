package unnamed

import java.time.Instant

/** What a paid invoice's credit became. */
data class InvoiceResult(
    @JvmField val creditedMicroUsd: String,
    @JvmField val debtRepaidMicroUsd: String,
    @JvmField val conversion: ConversionKind,
    @JvmField val conversionReason: ConversionReason?,
    @JvmField val monthsGranted: Int,
    @JvmField val newPaidUntil: Instant?,
    @JvmField val balanceAfter: String,
)
