package unnamed;

import kotlin.Unit;

/**
 * Restart block of the balance screen.
 */
public final class BalanceScreenRestart implements Function2Lambda {
    public final BalanceState state;
    public final ZeroArgFunction onBack;
    public final DispatchFunction onSelectMethod;
    public final DispatchFunction onTopUp;
    public final boolean unusedFlag;
    public final boolean pendingRecovery;
    public final int changed;

    public BalanceScreenRestart(BalanceState state, ZeroArgFunction onBack, DispatchFunction onSelectMethod, DispatchFunction onTopUp,
            boolean unusedFlag, boolean pendingRecovery, int changed) {
        this.state = state;
        this.onBack = onBack;
        this.onSelectMethod = onSelectMethod;
        this.onTopUp = onTopUp;
        this.unusedFlag = unusedFlag;
        this.pendingRecovery = pendingRecovery;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ProfileUtils.BalanceScreen(state, onBack, onSelectMethod, onTopUp, unusedFlag, pendingRecovery, (ComposerInterface) composer,
                NodesExtensions.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
