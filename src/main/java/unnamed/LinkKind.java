package unnamed;

/**
 * Payload kinds SubscriptionParser detects. It switches on ordinal(), so the order is fixed.
 */
public enum LinkKind {
    HAPP,
    AMNEZIA_WG,
    WIREGUARD,
    HAPP_ENCRYPTED,
    UNKNOWN
}
