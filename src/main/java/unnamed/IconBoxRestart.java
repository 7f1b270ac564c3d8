/*
 * Holds the icon box's original arguments so the composer can call ProfileUtils.IconBox again with
 * the same modifier, click handler and enabled state.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of the icon box.
 */
public final class IconBoxRestart implements Function2Lambda {
    public final Modifier modifier;
    public final ZeroArgFunction onClick;
    public final boolean enabled;
    public final int changed;

    public IconBoxRestart(Modifier modifier, ZeroArgFunction onClick, boolean enabled, int changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The second invoke argument is ignored; only the composer and the stored flags, with bit
        // 1 forced on, feed the rerun.
        ProfileUtils.IconBox(modifier, onClick, enabled, (ComposerInterface) composer, NodesExtensions.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
