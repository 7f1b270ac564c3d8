package unnamed;

import java.time.Duration;
import java.time.Instant;

/**
 * Pure access policy (no clock reads of its own): takes the stored state and
 * the current time and returns an access decision.
 */
public final class SubscriptionPolicy {
    public static final SubscriptionPolicy INSTANCE = new SubscriptionPolicy();

    /** Upper bound for the offline grace period. */
    public static final Duration REFRESH_INTERVAL = Duration.ofHours(24);
    /** Tolerance for a current time that lies before the last verification. */
    public static final Duration GRACE_PERIOD = Duration.ofMinutes(5);

    /**
     * Decides access from the last verified state. A verification that is too
     * old, or lies too far in the future, requires a new check.
     */
    public static AccessDecision resolveStatus(ItemValue state, Instant now) {
        // No stored state means the user is signed out.
        if (state == null) {
            return new AccessDenied(DenialReason.SIGNED_OUT);
        }
        Instant verifiedAt = state.verifiedAt;
        Account account = state.account;

        Instant sessionExpiresAt = account.sessionExpiresAt;
        // Session expiry is checked first and takes effect at the exact instant.
        if (sessionExpiresAt != null && !now.isBefore(sessionExpiresAt)) {
            return new AccessDenied(DenialReason.SESSION_EXPIRED);
        }

        // Grace hours are clamped to 0..24. Example: 48 becomes 24, and a negative value becomes
        // 0, which leaves no grace after verifiedAt.
        long graceHours = IntMath.coerceInLong(account.offlineGraceHours, 0L, REFRESH_INTERVAL.toHours());
        boolean allowVpnRouteNow = now.isBefore(verifiedAt.plus(Duration.ofHours(graceHours)));

        // A clock more than 5 minutes before verifiedAt also forces a check. Within those 5
        // minutes the state is still accepted.
        boolean checkRequiredNow = now.isBefore(verifiedAt.minus(GRACE_PERIOD));
        if (!allowVpnRouteNow || checkRequiredNow) {
            return new AccessDenied(DenialReason.CHECK_REQUIRED);
        }
        // A denial from the account is reported with its own reason, even when paidUntil lies
        // ahead.
        if (!account.vpnAllowed) {
            return new AccessDenied(parseStatus(account.accessReason));
        }
        Instant paidUntil = account.paidUntil;
        // The order matters: a required check wins over the account reason, which wins over
        // payment.
        if (paidUntil == null) {
            return new AccessDenied(DenialReason.NO_SUBSCRIPTION);
        }
        // paidUntil is exclusive, so access ends at that instant.
        if (!now.isBefore(paidUntil)) {
            return new AccessDenied(DenialReason.EXPIRED);
        }
        return AccessGranted.INSTANCE;
    }

    // Unknown or missing reasons map to NO_SUBSCRIPTION.
    public static DenialReason parseStatus(String status) {
        if (status == null) {
            return DenialReason.NO_SUBSCRIPTION;
        }
        // Matching is case-sensitive.
        switch (status) {
            case "provisioning":
                return DenialReason.PROVISIONING;
            case "not_verified":
                return DenialReason.NOT_VERIFIED;
            case "expired":
                return DenialReason.EXPIRED;
            case "blocked":
                return DenialReason.BLOCKED;
            case "failed":
                return DenialReason.FAILED;
            default:
                return DenialReason.NO_SUBSCRIPTION;
        }
    }
}
