package unnamed;

// Stand-in for Compose's LazyLayoutPinnableItem: the pinned item's key and last known index.
public final class LazyPinnedRef {
    public final Object key;
    public int index;

    public LazyPinnedRef(Object key, int index) {
        this.key = key;
        this.index = index;
    }
}
