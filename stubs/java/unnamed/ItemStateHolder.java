package unnamed;

// Stand-in for Compose's LazyListScrollPosition: first visible index and offset, the key of that item and the nearest range.
public final class ItemStateHolder {
    public final Object indexState = new ParcelableMutableIntState(0);
    public final Object scrollOffsetState = new ParcelableMutableIntState(0);
    public Object lastKnownFirstItemKey;
    public final Object nearestRange = new ScrollRangeState();
}
