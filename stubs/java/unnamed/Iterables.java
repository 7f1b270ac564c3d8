package unnamed;

import kotlin.collections.CollectionsKt;

// Stand-in: kotlin.collections.CollectionsKt.collectionSizeOrDefault under a renamed holder.
public final class Iterables {
    private Iterables() {
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
