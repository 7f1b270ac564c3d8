/*
 * A zero-argument callback that closes the subscriptions dialog by setting the view model's dialog
 * state to null.
 */
package unnamed;

import kotlin.Unit;

public final class ResetCallback implements ZeroArgFunction {
    public final byte kind;
    public final SubscriptionsViewModel owner;

    public ResetCallback(SubscriptionsViewModel owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        SubscriptionsViewModel target = this.owner;
        // Both kinds clear the dialog in the same way, so the kind byte does not change the
        // outcome.
        switch (b) {
            case 0:
                target.dialog.setValue(null);
                break;
            default:
                target.dialog.setValue(null);
                break;
        }
        return unit;
    }
}
