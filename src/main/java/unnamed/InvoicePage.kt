package unnamed

/** A page of open top-up invoices, newest first; nextBefore is the cursor for the next page. */
data class InvoicePage(@JvmField val invoices: List<Invoice>, @JvmField val nextBefore: String?)
