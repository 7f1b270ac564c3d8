package unnamed;

// Stand-in for Compose's IntervalList.Interval: a run of lazy list items from startIndex, with the content that composes each.
public final class IndexedInterval {
    public final int startIndex;
    public final int size;
    public final LazyItemProvider.Item value;

    public IndexedInterval(int startIndex, int size, LazyItemProvider.Item value) {
        this.startIndex = startIndex;
        this.size = size;
        this.value = value;
    }
}
