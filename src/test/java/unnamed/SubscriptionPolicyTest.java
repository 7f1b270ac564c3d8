package unnamed;

import static org.junit.Assert.assertEquals;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import org.junit.Test;

/** The access rules: unpaid, expired, offline grace, and their order. */
public class SubscriptionPolicyTest {
    private static final Instant NOW = Instant.parse("2025-03-01T12:00:00Z");

    private static ItemValue session(Instant paidUntil, boolean vpnAllowed, String reason, long graceHours,
                                     Duration sinceVerified) {
        Account account = new Account("a1", "user@example.org", AccountKind.EMAIL, true, "active", paidUntil,
                vpnAllowed, reason, null, graceHours, new ArrayList(), 0L, 0L, false, null, null, null, null);
        return new ItemValue("token", account, NOW.minus(sinceVerified), false);
    }

    private static AccessDecision at(ItemValue state) {
        return SubscriptionPolicy.resolveStatus(state, NOW);
    }

    @Test
    public void paymentRules() {
        Instant paid = NOW.plus(Duration.ofDays(3));
        assertEquals(AccessGranted.INSTANCE, at(session(paid, true, null, 24, Duration.ZERO)));
        assertEquals(new AccessDenied(DenialReason.NO_SUBSCRIPTION), at(session(null, true, null, 24, Duration.ZERO)));
        // paidUntil is exclusive: access ends at that instant.
        assertEquals(new AccessDenied(DenialReason.EXPIRED), at(session(NOW, true, null, 24, Duration.ZERO)));
        // The account's own denial wins over a paid period.
        assertEquals(new AccessDenied(DenialReason.BLOCKED), at(session(paid, false, "blocked", 24, Duration.ZERO)));
        assertEquals(new AccessDenied(DenialReason.NO_SUBSCRIPTION), at(session(paid, false, "other", 24, Duration.ZERO)));
        assertEquals(new AccessDenied(DenialReason.SIGNED_OUT), at(null));
    }

    @Test
    public void offlineGraceRules() {
        Instant paid = NOW.plus(Duration.ofDays(3));
        assertEquals(AccessGranted.INSTANCE, at(session(paid, true, null, 6, Duration.ofHours(5))));
        assertEquals(new AccessDenied(DenialReason.CHECK_REQUIRED), at(session(paid, true, null, 6, Duration.ofHours(6))));
        // Grace is capped at 24 hours, and a negative grace leaves none.
        assertEquals(new AccessDenied(DenialReason.CHECK_REQUIRED), at(session(paid, true, null, 48, Duration.ofHours(25))));
        assertEquals(new AccessDenied(DenialReason.CHECK_REQUIRED), at(session(paid, true, null, -1, Duration.ZERO)));
        // A required check wins over an expired payment; a clock far behind the check needs a new one.
        assertEquals(new AccessDenied(DenialReason.CHECK_REQUIRED), at(session(null, true, null, 6, Duration.ofHours(7))));
        assertEquals(new AccessDenied(DenialReason.CHECK_REQUIRED), at(session(paid, true, null, 6, Duration.ofMinutes(-6))));
        assertEquals(AccessGranted.INSTANCE, at(session(paid, true, null, 6, Duration.ofMinutes(-4))));
    }
}
