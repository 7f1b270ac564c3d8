/*
 * Holds one StatItem call's arguments so the composer can re-run it on recomposition.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of one traffic counter on the home screen.
 */
public final class StatItemRecompose implements Function2Lambda {
    public final int icon;
    public final String label;
    public final String value;
    public final String contentDescription;
    public final Modifier modifier;
    public final int changed;

    public StatItemRecompose(int icon, String label, String value, String contentDescription, Modifier modifier,
            int changed) {
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The first argument is the composer and the second is unused. The flags passed on are
        // changed with bit 1 set.
        VpnScreens.StatItem(icon, label, value, contentDescription, modifier, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
