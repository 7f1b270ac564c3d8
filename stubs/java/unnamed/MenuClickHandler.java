package unnamed;

// Stand-in for Compose foundation's text menu item click (a merged lambda, kind 0): runs the
// item's action, then its follow-up if it has one.
public final class MenuClickHandler implements DispatchFunction {
    public final ZeroArgFunction action;
    public final ZeroArgFunction then;
    public final byte kind;

    public MenuClickHandler(ZeroArgFunction action, ZeroArgFunction then, byte kind) {
        this.action = action;
        this.then = then;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object session) {
        action.invoke();
        if (then != null) {
            then.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
