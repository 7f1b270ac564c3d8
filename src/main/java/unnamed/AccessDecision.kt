package unnamed

/** Whether the signed-in account may use the VPN now (SubscriptionPolicy.resolveStatus). */
sealed interface AccessDecision

data object AccessGranted : AccessDecision

data class AccessDenied(@JvmField val reason: DenialReason) : AccessDecision

enum class DenialReason {
    SIGNED_OUT,
    SESSION_EXPIRED,
    CHECK_REQUIRED,
    NO_SUBSCRIPTION,
    PROVISIONING,
    NOT_VERIFIED,
    EXPIRED,
    BLOCKED,
    FAILED,
}
