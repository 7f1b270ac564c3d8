package unnamed;

import kotlin.Unit;

/**
 * The icon box's draw block (kept with the modifier, not drawn: nothing is drawn here).
 */
public final class IconDraw implements DispatchFunction {
    public final ZeroArgFunction onClick;
    public final boolean enabled;
    public final byte kind;

    public IconDraw(ZeroArgFunction onClick, boolean enabled, byte kind) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
