package unnamed;

// Stand-in for Compose's LazyListMeasuredItemProvider: measures items by index under the child constraints (every item one line tall here).
public final class LazyMeasuredItemSet {
    public final long childConstraints;
    public final MeasuredItemProvider itemProvider;
    private final int spacing;

    public LazyMeasuredItemSet(long childConstraints, MeasuredItemProvider itemProvider, LazyItemScopeImpl measureScope, int itemCount, int spacing,
            HorizontalAlignment horizontalAlignment, int beforeContentPadding, int afterContentPadding, long visualItemOffset,
            LazyLayoutState state) {
        this.childConstraints = childConstraints;
        this.itemProvider = itemProvider;
        this.spacing = spacing;
    }

    public LazyMeasuredItem getAndMeasure(int index, long constraints) {
        return new LazyMeasuredItem(index, 1, Constraints.maxWidth(constraints), spacing);
    }
}
