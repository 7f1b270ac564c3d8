package unnamed;

// Stand-in for Compose's LazyListMeasureScope: the item content holder with the measure scope.
public final class LazyItemScopeImpl {
    public final LazyMeasureParams itemContent;
    public final MeasureScope measureScope;

    public LazyItemScopeImpl(LazyMeasureParams itemContent, MeasureScope measureScope) {
        this.itemContent = itemContent;
        this.measureScope = measureScope;
    }
}
