package unnamed;

// Stand-in for a selection handle's semantics block: marks the node as the start or end handle.
public final class HandleSemantics implements kotlin.jvm.functions.Function1<Object, Object> {
    public final SelectionHandleState state;
    public final boolean isStartHandle;
    public final boolean pointsLeft;

    public HandleSemantics(SelectionHandleState state, boolean isStartHandle, boolean pointsLeft) {
        this.state = state;
        this.isStartHandle = isStartHandle;
        this.pointsLeft = pointsLeft;
    }

    @Override
    public Object invoke(Object receiver) {
        ((UiNode) receiver).role = isStartHandle ? "SelectionStart" : "SelectionEnd";
        return kotlin.Unit.INSTANCE;
    }
}
