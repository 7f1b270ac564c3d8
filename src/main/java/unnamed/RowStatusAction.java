package unnamed;

import kotlin.Unit;

/** Semantics block of a top-up row's status text: while the invoice still moves, a screen reader hears each change. */
public final class RowStatusAction implements DispatchFunction {
    public final RowState state;
    public final byte kind;

    public RowStatusAction(RowState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        if (state.status != BalanceStatus.PAID && state.status != BalanceStatus.EXPIRED) {
            SemanticsModifiers.liveRegion(receiver);
        }
        return Unit.INSTANCE;
    }
}
