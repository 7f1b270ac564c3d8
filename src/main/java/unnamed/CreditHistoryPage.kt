package unnamed

/** A page of balance history; nextBefore is the cursor for the next page, null on the last. */
data class CreditHistoryPage(@JvmField val items: List<CreditEntry>, @JvmField val nextBefore: String?)
