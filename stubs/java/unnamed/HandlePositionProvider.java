package unnamed;

// Stand-in for a selection handle popup's position provider: the handle's position with the alignment (kept, not laid out).
public final class HandlePositionProvider {
    public final PopupAlignment alignment;
    public final SelectionHandleState state;

    public HandlePositionProvider(PopupAlignment alignment, SelectionHandleState state) {
        this.alignment = alignment;
        this.state = state;
    }
}
