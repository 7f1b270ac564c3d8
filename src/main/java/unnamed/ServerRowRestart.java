/*
 * Re-runs a single server row for Compose with every argument it was last drawn with, including
 * the handlers for a click and for the favourite star.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of one server row.
 */
public final class ServerRowRestart implements Function2Lambda {
    public final boolean selected;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final ZeroArgFunction onClick;
    public final Boolean favorite;
    public final ZeroArgFunction onToggleFavorite;
    public final int changed;
    public final int defaults;

    public ServerRowRestart(boolean selected, boolean enabled, String title, String subtitle, String detail, ZeroArgFunction onClick,
            Boolean favorite, ZeroArgFunction onToggleFavorite, int changed, int defaults) {
        this.selected = selected;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.onClick = onClick;
        this.favorite = favorite;
        this.onToggleFavorite = onToggleFavorite;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The defaults mask is passed on unchanged, so any parameter the first call left at its
        // default stays defaulted. Only the change mask is adjusted: its low bit is set so the row
        // redraws instead of skipping.
        ProfileUtils.ServerRow(selected, enabled, title, subtitle, detail, onClick, favorite, onToggleFavorite, (ComposerInterface) composer,
                NodesExtensions.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
