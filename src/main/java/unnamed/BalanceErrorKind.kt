package unnamed

/** Why the balance screen shows an error line; the order is the screen's message order. */
enum class BalanceErrorKind {
    PENDING_STATE,
    PENDING_REQUEST,
    OFFLINE,
    SIGNED_OUT,
    AMOUNT_BUSY,
    LOCKED,
    LIMIT,
    RATE_LIMITED,
    CAPACITY,
    NOT_AVAILABLE,
    INVOICE_NOT_FOUND,
    OTHER,
}
