package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

// Stand-in: kotlin.collections.CollectionsKt.addAll under a renamed holder (elements first, then the target).
public final class MutableCollectionExtensions {
    private MutableCollectionExtensions() {
    }

    public static boolean addAll(Iterable elements, Collection target) {
        return CollectionsKt.addAll(target, elements);
    }
}
