package unnamed;

import kotlin.Unit;

// Stand-in for Material 3's VerticalDivider draw block: a line of the thickness and colour down the canvas (kept, not drawn here).
public final class DividerDraw implements DispatchFunction {
    public final float thickness;
    public final long color;

    public DividerDraw(float thickness, long color) {
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
