package unnamed;

import kotlin.Unit;

/**
 * Sets the home route's dialog flag (R8-merged): kind 5 opens the dialog, kind 6 closes it.
 */
public final class StateSetter implements Function0Lambda {
    public final MutableValue state;
    public final byte kind;

    public StateSetter(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(kind == 5);
        return Unit.INSTANCE;
    }
}
