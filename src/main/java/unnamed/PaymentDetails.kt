package unnamed

import java.time.Instant

/** Where and how much to pay for a payment invoice; amounts stay base-unit text. */
data class PaymentDetails(
    @JvmField val network: String,
    @JvmField val asset: String,
    @JvmField val recipientAddress: String,
    @JvmField val amountBaseUnits: String,
    @JvmField val decimals: Int,
    @JvmField val memo: String?,
    @JvmField val expiresAt: Instant,
    @JvmField val explorerUrl: String?,
    @JvmField val tokenContract: String?,
)
