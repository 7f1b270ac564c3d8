/*
 * Lets the composer rerun one of two balance-screen composables with the value it was first called
 * with, choosing by kind between the error text and the summary card.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart blocks of the balance screen's one-argument parts, by kind: 4 the error text, 5 the summary card.
 */
public final class GroupRestart implements Function2Lambda {
    public final Object value;
    public final int changed;
    public final byte kind;

    public GroupRestart(Object value, int changed, byte kind) {
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // OR-ing in 1 marks the call as forced, and updateChangedFlags then rewrites the saved
        // flags for the rerun.
        int flags = NodesExtensions.updateChangedFlags(changed | 1);
        switch (kind) {
            case 4:
                ProfileUtils.BalanceErrorText((ResultWrapper) value, (ComposerInterface) composer, flags);
                break;
            // Any kind other than 4 lands here, so value must then be a BalanceSummary for the
            // cast to hold.
            default:
                ProfileUtils.BalanceSummaryCard((BalanceSummary) value, (ComposerInterface) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
