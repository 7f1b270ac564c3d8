package unnamed

import java.time.Instant

/** A plan's payment invoice as the payments API returns it; received and remaining stay base-unit text. */
data class PaymentInvoice(
    @JvmField val invoiceId: String,
    @JvmField val status: InvoiceStatus,
    @JvmField val details: PaymentDetails,
    @JvmField val pricing: Pricing,
    @JvmField val planId: String?,
    @JvmField val createdAt: Instant?,
    @JvmField val paidAt: Instant?,
    @JvmField val receivedBaseUnits: String?,
    @JvmField val remainingBaseUnits: String?,
)
