package unnamed;

import kotlin.collections.CollectionsKt;

// Stand-in: kotlin.collections.CollectionsKt.collectionSizeOrDefault under a renamed holder.
public final class IterableExtensions {
    private IterableExtensions() {
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
