package unnamed;

// Stand-in for a selection handle's content: the handle drawn in its popup (a placeholder box here).
public final class HandleContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TouchConfig touchConfig;
    public final long size;
    public final boolean pointsLeft;
    public final Modifier modifier;
    public final SelectionHandleState state;

    public HandleContent(TouchConfig touchConfig, long size, boolean pointsLeft, Modifier modifier, SelectionHandleState state) {
        this.touchConfig = touchConfig;
        this.size = size;
        this.pointsLeft = pointsLeft;
        this.modifier = modifier;
        this.state = state;
    }

    /**
     * Only emits a modifier leaf, ignoring the other fields; Compose draws the handle.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        ((ComposerInterface) composer).leaf("SelectionHandle", modifier);
        return kotlin.Unit.INSTANCE;
    }
}
