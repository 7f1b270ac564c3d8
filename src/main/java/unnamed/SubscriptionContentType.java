package unnamed;

/** Where a subscription's list comes from; a stored name this build does not know reads as TEXT. */
public enum SubscriptionContentType {
    TEXT
}
