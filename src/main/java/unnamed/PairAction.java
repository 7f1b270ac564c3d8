package unnamed;

import kotlin.Unit;

/**
 * Dialog buttons' actions, by kind: 4 dismisses (the action) and clears the typed field; 15 closes the
 * controller's dialog for its payload.
 */
public final class PairAction implements ZeroArgFunction {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PairAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 4) {
            ((ZeroArgFunction) first).invoke();
            ((MutableValue) second).setValue("");
        } else {
            ((DialogController) first).dismiss((DialogPayload) second);
        }
        return Unit.INSTANCE;
    }
}
