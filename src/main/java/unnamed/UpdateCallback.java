/*
 * Reruns one home-screen composable with the single value it captured, cast to that composable's
 * parameter type. Kinds 17, 18 and 19 pick their own targets, and every other kind goes to
 * TrafficSummary.
 */
package unnamed;

import java.time.Instant;

import kotlin.Unit;

/**
 * Restart blocks of the home screen's one-argument composables (R8-merged): kind picks the
 * composable (17 StatusLine, 18 SessionTimer, 19 SubscriptionBadge, 20 TrafficSummary).
 */
public final class UpdateCallback implements Function2Lambda {
    public final Object value;
    public final int changed;
    public final byte kind;

    public UpdateCallback(Object value, int changed, byte kind) {
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object ignored) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is or-ed in, for example changed 6 becomes 7. Unlike TripleArgRestart, the flags
        // are not passed through updateChangedFlags.
        int changedFlags = changed | 1;
        switch (kind) {
            case 17:
                VpnScreens.StatusLine((ConnectionState) value, composer, changedFlags);
                break;
            case 18:
                VpnScreens.SessionTimer((Instant) value, composer, changedFlags);
                break;
            case 19:
                VpnScreens.SubscriptionBadge((SubscriptionInfo) value, composer, changedFlags);
                break;
            // Default rather than case 20, so any kind outside 17 to 19 must carry a TrafficStats
            // value.
            default:
                VpnScreens.TrafficSummary((TrafficStats) value, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
