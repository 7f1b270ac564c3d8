package unnamed;

import kotlin.Unit;

// Stand-in for Compose's SelectionHandle restart block.
public final class HandleRestart implements Function2Lambda {
    public final SelectionHandleState state;
    public final boolean isStartHandle;
    public final HandleDirection direction;
    public final boolean handlesCrossed;
    public final long size;
    public final float handleWidth;
    public final Modifier modifier;
    public final int changed;

    public HandleRestart(SelectionHandleState state, boolean isStartHandle, HandleDirection direction, boolean handlesCrossed, long size,
            float handleWidth, Modifier modifier, int changed) {
        this.state = state;
        this.isStartHandle = isStartHandle;
        this.direction = direction;
        this.handlesCrossed = handlesCrossed;
        this.size = size;
        this.handleWidth = handleWidth;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ProfileUtils.SelectionHandle(state, isStartHandle, direction, handlesCrossed, size, handleWidth, modifier, (ComposerInterface) composer,
                NodesExtensions.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
