package unnamed;

// Stand-in: kotlin.collections' collectionSizeOrDefault under another renamed holder.
public final class CollectionSizes {
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(items, defaultSize);
    }
}
