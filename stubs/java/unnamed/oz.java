package unnamed;

import kotlin.collections.CollectionsKt;

// Stand-in: kotlin.collections.CollectionsKt (R8 name): a0 is collectionSizeOrDefault.
public final class oz {
    private oz() {
    }

    public static int a0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
