package unnamed;

import java.util.List;

// Stand-in for Compose's LazyListItemProvider as the measure reads it: item count, keys, the key-index map and the item scope.
public final class MeasuredItemProvider {
    public final List<Object> keys;
    public final ByteSink keyIndexMap = new ByteSink(null, null);
    public final ItemSizes itemScope = new ItemSizes();
    /** Composes the item at an index (a composable of the index). */
    public Object itemContent;

    public MeasuredItemProvider(List<Object> keys) {
        this.keys = keys;
        for (int i = 0; i < keys.size(); i++) {
            keyIndexMap.indices.put(keys.get(i), i);
        }
    }

    public int itemCount() {
        return keys.size();
    }

    public Object getKey(int index) {
        return keys.get(index);
    }
}
