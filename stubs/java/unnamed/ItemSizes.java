package unnamed;

// Stand-in for Compose's LazyItemScopeImpl size states (fillParentMaxWidth/Height read them).
public final class ItemSizes {
    public final ParcelableMutableIntState maxWidthState = new ParcelableMutableIntState(Integer.MAX_VALUE);
    public final ParcelableMutableIntState maxHeightState = new ParcelableMutableIntState(Integer.MAX_VALUE);
}
