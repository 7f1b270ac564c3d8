package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

// Stand-in: kotlin.collections.CollectionsKt.sortWith under a renamed holder.
public final class Sorting {
    private Sorting() {
    }

    public static void sortWith(List items, Comparator comparator) {
        CollectionsKt.sortWith(items, comparator);
    }
}
