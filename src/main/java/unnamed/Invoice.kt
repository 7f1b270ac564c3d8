/*
 * Carries one top-up invoice from the payments API as immutable fields. Money amounts stay decimal
 * strings and times are Instants, and the fields for later stages of payment can be null. As a
 * CopyRequest, the invoice offers its recipient address as the text to copy.
 */
package unnamed

import java.time.Instant

/** A top-up invoice as the payments API returns it; amounts stay decimal text. Copying it copies its recipient address. */
data class Invoice(
    @JvmField val invoiceId: String,
    @JvmField val status: InvoiceStatus,
    @JvmField val network: String,
    @JvmField val asset: String,
    @JvmField val decimals: Int,
    @JvmField val tokenContract: String?,
    @JvmField val recipientAddress: String,
    @JvmField val amountBaseUnits: String,
    @JvmField val expectedMicroUsd: String,
    @JvmField val chosenMicroUsd: String,
    @JvmField val expiresAt: Instant,
    @JvmField val createdAt: Instant?,
    @JvmField val paidAt: Instant?,
    @JvmField val topupDeadline: Instant?,
    @JvmField val pendingMicroUsd: String?,
    @JvmField val creditedMicroUsd: String?,
    @JvmField val addressMode: String?,
    @JvmField val minAmountMicroUsd: String?,
    @JvmField val priceMonth: String?,
    @JvmField val canPay: Boolean?,
    @JvmField val canPayReason: String?,
    @JvmField val result: InvoiceResult?,
    @JvmField val needsSupport: Boolean,
    @JvmField val supportReference: String?,
    @JvmField val receivedBelowMinimum: Boolean,
    @JvmField val receivedMicroUsd: String?,
    @JvmField val processingDelayed: Boolean,
) : CopyRequest {
    /**
     * Copying an invoice copies where to pay, so the text is the recipient address and not the
     * invoice id or the amount.
     */
    override val text: String
        get() = recipientAddress
}
