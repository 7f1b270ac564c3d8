/*
 * The recomposition entry for one top-up pack row. It keeps the row's arguments and, when the
 * runtime re-runs that scope, calls ProfileUtils.PackOption again with them.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of one top-up pack.
 */
public final class PackOptionRestart implements Function2Lambda {
    public final String title;
    public final String price;
    public final boolean selected;
    public final boolean enabled;
    public final ZeroArgFunction onClick;
    public final Modifier modifier;
    public final int changed;

    public PackOptionRestart(String title, String price, boolean selected, boolean enabled, ZeroArgFunction onClick, Modifier modifier,
            int changed) {
        this.title = title;
        this.price = price;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The second argument is ignored. changed gets its low bit ORed in before
        // updateChangedFlags, the same way PaymentsScreen's restart block does.
        ProfileUtils.PackOption(title, price, selected, enabled, onClick, modifier, (ComposerInterface) composer,
                NodesExtensions.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
