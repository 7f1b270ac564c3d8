package unnamed;

import kotlin.Unit;

/**
 * The deletion dialog's password field (kind 7): the typed text becomes the field's state.
 */
public final class ProfileDeleteAction implements DispatchFunction {
    public final ValueSource fieldState;
    public final byte kind;

    public ProfileDeleteAction(ValueSource fieldState, byte kind) {
        this.fieldState = fieldState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        ((MutableValue) fieldState).setValue(text);
        return Unit.INSTANCE;
    }
}
