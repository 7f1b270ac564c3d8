/*
 * Re-runs the servers list for Compose, using the state, handlers and modifier captured when it
 * last ran.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of the servers list.
 */
public final class ServerListRestart implements Function2Lambda {
    public final ServerListState state;
    public final ZeroArgFunction onRefresh;
    public final DispatchFunction onSelect;
    public final DispatchFunction onToggleFavorite;
    public final ZeroArgFunction onAuto;
    public final Modifier modifier;
    public final int changed;

    public ServerListRestart(ServerListState state, ZeroArgFunction onRefresh, DispatchFunction onSelect, DispatchFunction onToggleFavorite,
            ZeroArgFunction onAuto, Modifier modifier, int changed) {
        this.state = state;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onToggleFavorite = onToggleFavorite;
        this.onAuto = onAuto;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The saved change mask gets its low bit set, so the list runs again rather than skipping.
        // It then passes through updateChangedFlags before reaching ServerList.
        ProfileUtils.ServerList(state, onRefresh, onSelect, onToggleFavorite, onAuto, modifier, (ComposerInterface) composer,
                NodesExtensions.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
