/*
 * Reruns one of three composables with the three arguments it captured, so the composer can
 * restart just that composable. kind picks the target, and each argument is cast to that target's
 * parameter type. Any kind other than 0 or 2 goes to the servers sheet.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart blocks of three-argument composables, by kind: 0 the selection handle's popup, 2 the top-up
 * section, 15 the servers sheet.
 */
public final class TripleArgRestart implements Function2Lambda {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final byte kind;

    public TripleArgRestart(Object first, Object second, Object third, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposerInterface c = (ComposerInterface) composer;
        // Bit 0 is set on the saved flags before updateChangedFlags, for example changed 4 becomes
        // 5. This follows the Compose restart convention that forces the rerun.
        int flags = NodesExtensions.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                ProfileUtils.HandlePopup((SelectionHandleState) first, (PopupAlignment) second, (Listener2) third, c, flags);
                break;
            case 2:
                ProfileUtils.TopUpSection((BalanceState) first, (DispatchFunction) second, (DispatchFunction) third, c, flags);
                break;
            // Default rather than case 15, so any unlisted kind casts its arguments to the servers
            // sheet's types.
            default:
                ProfileUtils.ServersSheet((ZeroArgFunction) first, (ZeroArgFunction) second, (ServersViewModel) third, c, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
