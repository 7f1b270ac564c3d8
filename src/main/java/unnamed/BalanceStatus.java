package unnamed;

/** A top-up row's status as the balance screen shows it; declaration order fixes each constant's ordinal. */
public enum BalanceStatus {
    PAID,
    PROCESSING,
    NEEDS_CHECK,
    EXPIRED,
    AWAITING,
    WAITING_NETWORK,
    PROCESSING_SUPPORT
}
