/*
 * Reruns the balance history composable with the list it was first given and the saved changed
 * flags, with bit 1 set to force the rerun.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * Restart block of the balance history.
 */
public final class HistoryRestart implements Function2Lambda {
    public final int changed;
    public final List items;

    public HistoryRestart(int changed, List items) {
        this.changed = changed;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ProfileUtils.BalanceHistory(items, (ComposerInterface) composer, NodesExtensions.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
