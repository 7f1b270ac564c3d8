package unnamed;

import kotlin.Unit;

/**
 * A top-up pack's click: the pack's period is chosen and the custom amount is cleared, so the pack's
 * price is the amount.
 */
public final class PackSelectHandler implements ZeroArgFunction {
    public final byte kind;
    public final int period;
    public final ValueHolder selectedPeriod;
    public final MutableValue amountState;

    public PackSelectHandler(byte kind, int period, ValueHolder selectedPeriod, MutableValue amountState) {
        this.kind = kind;
        this.period = period;
        this.selectedPeriod = selectedPeriod;
        this.amountState = amountState;
    }

    @Override
    public final Object invoke() {
        ((MutableValue) selectedPeriod).setValue(period);
        amountState.setValue("");
        return Unit.INSTANCE;
    }
}
