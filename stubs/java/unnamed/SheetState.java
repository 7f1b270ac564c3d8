package unnamed;

// Stand-in for Material 3's SheetState: where a modal sheet is (it opens expanded; no dragging on the stand-in screen).
public final class SheetState {
    public final boolean skipPartiallyExpanded;
    public final AnchoredState anchoredState;

    public SheetState(boolean skipPartiallyExpanded) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.anchoredState = skipPartiallyExpanded
                ? new AnchoredState(SheetValue.Expanded, SheetValue.Hidden, SheetValue.Expanded)
                : new AnchoredState(SheetValue.Expanded, SheetValue.Hidden, SheetValue.PartiallyExpanded, SheetValue.Expanded);
    }

    public void expand() {
        anchoredState.currentValue.setValue(SheetValue.Expanded);
    }

    public void hide() {
        anchoredState.currentValue.setValue(SheetValue.Hidden);
    }
}
