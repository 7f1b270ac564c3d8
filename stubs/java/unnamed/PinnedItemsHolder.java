package unnamed;

// Stand-in for Compose's LazyLayoutPinnedItemList: its state record of pinned items.
public final class PinnedItemsHolder {
    public final Object items = new ItemIndexList.Record();
}
