package unnamed;

/**
 * The when-mapping of the home screen's subscription badge: 1 active, 2 expired, 3 no badge.
 */
public final class StatusWhenMappings {
    public static final int[] SUBSCRIPTION_STATUS;

    static {
        int[] mapping = new int[SubscriptionStatus.values().length];
        mapping[SubscriptionStatus.ACTIVE.ordinal()] = 1;
        mapping[SubscriptionStatus.EXPIRED.ordinal()] = 2;
        mapping[SubscriptionStatus.UNKNOWN.ordinal()] = 3;
        SUBSCRIPTION_STATUS = mapping;
    }
}
