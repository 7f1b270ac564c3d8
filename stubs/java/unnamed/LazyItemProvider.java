package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's LazyListItemProvider: the list content's intervals and the scope items compose in.
public final class LazyItemProvider {
    /** An interval's item content (a composable lambda of the item scope and the index in the interval). */
    public static final class Item {
        public final Listener2 itemContent;

        public Item(Listener2 itemContent) {
            this.itemContent = itemContent;
        }
    }

    /** The intervals of the list in order. */
    public static final class Intervals {
        public final List<IndexedInterval> list = new ArrayList<>();

        public void add(int size, Item item) {
            int start = list.isEmpty() ? 0 : list.get(list.size() - 1).startIndex + list.get(list.size() - 1).size;
            list.add(new IndexedInterval(start, size, item));
        }

        /** The interval holding the item at a global index. */
        public IndexedInterval intervalFor(int index) {
            for (IndexedInterval interval : list) {
                if (index >= interval.startIndex && index < interval.startIndex + interval.size) {
                    return interval;
                }
            }
            throw new IndexOutOfBoundsException("Index " + index + ", size " + list.size());
        }
    }

    /** The list content: its intervals. */
    public static final class Content {
        public final Intervals intervals = new Intervals();
    }

    public final Content content = new Content();
    public final Object itemScope = MaterialParts.ITEM;
}
