package unnamed;

import kotlin.Unit;

// Stand-in for Material 3's VerticalDivider restart block.
public final class DividerRestart implements Function2Lambda {
    public final Modifier modifier;
    public final float thickness;
    public final long color;
    public final int changed;

    public DividerRestart(Modifier modifier, float thickness, long color, int changed) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ProfileUtils.VerticalDivider(modifier, thickness, color, (ComposerInterface) composer, NodesExtensions.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
