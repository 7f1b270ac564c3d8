package unnamed;

/**
 * A subscription's state as the screens show it: active, expired, or not known.
 */
public enum SubscriptionStatus {
    ACTIVE,
    EXPIRED,
    UNKNOWN
}
