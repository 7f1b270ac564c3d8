package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's LazyListScope: the list builder records items (single or counted) and all are composed in order.
public final class LazyItems {
    private static final class Interval {
        final int count;
        final Object key;
        final Object content;

        Interval(int count, Object key, Object content) {
            this.count = count;
            this.key = key;
            this.content = content;
        }
    }

    private final List<Interval> intervals = new ArrayList<>();

    /** item { }: content called with the item scope. */
    public void item(Object key, Object content) {
        intervals.add(new Interval(-1, key, content));
    }

    /** items(count) { index -> }: content called with the item scope and the index. */
    public void items(int count, Object key, Object content) {
        intervals.add(new Interval(count, key, content));
    }

    void compose(ComposerInterface composer) {
        int position = 0;
        for (Interval interval : intervals) {
            int count = interval.count < 0 ? 1 : interval.count;
            for (int i = 0; i < count; i++) {
                Object key = interval.key == null ? position : interval.count < 0 ? interval.key : UiNode.call(interval.key, i);
                composer.startMovableGroup(-1, key);
                if (interval.count < 0) {
                    UiNode.call(interval.content, MaterialParts.ITEM, composer, 0);
                } else {
                    UiNode.call(interval.content, MaterialParts.ITEM, i, composer, 0);
                }
                composer.endGroup(false);
                position++;
            }
        }
    }
}
