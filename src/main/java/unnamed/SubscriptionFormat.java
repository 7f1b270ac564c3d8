package unnamed;

/** How a subscription's list is written; a stored name this build does not know reads as UNKNOWN. */
public enum SubscriptionFormat {
    UNKNOWN
}
