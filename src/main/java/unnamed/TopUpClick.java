package unnamed;

import kotlin.Unit;

/**
 * The top-up button: asks for a top-up of the chosen amount (micro-USD); with no amount it does nothing.
 */
public final class TopUpClick implements ZeroArgFunction {
    public final String amount;
    public final DispatchFunction onTopUp;

    public TopUpClick(String amount, DispatchFunction onTopUp) {
        this.amount = amount;
        this.onTopUp = onTopUp;
    }

    @Override
    public final Object invoke() {
        if (amount != null) {
            onTopUp.invoke(amount);
        }
        return Unit.INSTANCE;
    }
}
