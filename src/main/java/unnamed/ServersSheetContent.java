/*
 * Fills the servers sheet. It reads the current list state and hands ServerList four handlers
 * built over the view model. Refresh and favourite toggles go straight to the view model and leave
 * the sheet open. Choosing a server or Auto also closes the sheet and then calls onSelected.
 */
package unnamed;

import kotlin.Unit;

/**
 * The servers sheet's content (kind 2): the list from the view model's state; choosing a server (or
 * Auto) stores it, closes the sheet (onDismiss) and tells onSelected.
 */
public final class ServersSheetContent implements Function3Lambda {
    public final ServersViewModel viewModel;
    public final ZeroArgFunction onDismiss;
    public final ZeroArgFunction onSelected;
    public final MutableValue uiState;
    public final byte kind;

    public ServersSheetContent(ServersViewModel viewModel, ZeroArgFunction onDismiss, ZeroArgFunction onSelected, MutableValue uiState, byte kind) {
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onSelected = onSelected;
        this.uiState = uiState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ComposerInterface c = (ComposerInterface) composer;
        ServerListState state = (ServerListState) uiState.getValue();
        ZeroArgFunction onRefresh = () -> {
            viewModel.refresh();
            return Unit.INSTANCE;
        };
        DispatchFunction onSelect = new DispatchFunction() {
            @Override
            public Object invoke(Object id) {
                // The choice is stored first and the sheet is dismissed next. The handler returns
                // whatever onSelected returns.
                viewModel.select((String) id);
                onDismiss.invoke();
                return onSelected.invoke();
            }
        };
        DispatchFunction onToggleFavorite = new DispatchFunction() {
            @Override
            public Object invoke(Object id) {
                viewModel.toggleFavorite((String) id);
                return Unit.INSTANCE;
            }
        };
        ZeroArgFunction onAuto = () -> {
            // Passing null selects Auto: the view model stores a null server id, which the list
            // state reads as Auto chosen.
            viewModel.select(null);
            onDismiss.invoke();
            return onSelected.invoke();
        };
        ProfileUtils.ServerList(state, onRefresh, onSelect, onToggleFavorite, onAuto, EmptyModifier.INSTANCE, c, 0);
        return Unit.INSTANCE;
    }
}
