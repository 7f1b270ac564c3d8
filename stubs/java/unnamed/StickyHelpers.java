package unnamed;

import java.util.Comparator;

// Stand-in for Compose's sticky header helpers: an item's main-axis size and the by-index order of visible items.
public final class StickyHelpers {
    public static final Comparator<Object> INDEX_COMPARATOR = (a, b) -> Integer.compare(((LazyMeasuredItem) a).index, ((LazyMeasuredItem) b).index);

    public static int mainAxisSize(LazyMeasuredItem item) {
        return item.size;
    }
}
