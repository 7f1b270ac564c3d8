package unnamed;

import kotlin.Unit;

/**
 * The top-up amount field's change handler: the typed text becomes the field's state.
 */
public final class AmountChangeHandler implements DispatchFunction {
    public final MutableValue amountState;
    public final byte kind;

    public AmountChangeHandler(MutableValue amountState, byte kind) {
        this.amountState = amountState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        amountState.setValue((String) text);
        return Unit.INSTANCE;
    }
}
