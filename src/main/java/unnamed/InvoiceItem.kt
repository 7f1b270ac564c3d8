package unnamed

import java.time.Instant

/** One payment invoice in a list page. */
data class InvoiceItem(
    @JvmField val invoiceId: String,
    @JvmField val status: InvoiceStatus,
    @JvmField val network: String,
    @JvmField val asset: String,
    @JvmField val amountBaseUnits: String,
    @JvmField val decimals: Int,
    @JvmField val createdAt: Instant,
    @JvmField val paidAt: Instant?,
    @JvmField val pricing: Pricing,
)
