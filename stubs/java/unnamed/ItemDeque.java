package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

// Stand-in for kotlin's ArrayDeque as the lazy measure uses it (a list with a size field, first/last and adding at either end).
public final class ItemDeque extends AbstractList<Object> {
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Writable from outside, unlike ArrayDeque's size, whose setter is private; add and removeAt
     * reset it to the item count.
     */
    public int size;

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return size;
    }

    public int getSize() {
        return size;
    }

    @Override
    public void add(int index, Object item) {
        items.add(index, item);
        size = items.size();
    }

    public void addLast(Object item) {
        add(size, item);
    }

    @Override
    public Object remove(int index) {
        return removeAt(index);
    }

    public Object removeAt(int index) {
        Object item = items.remove(index);
        size = items.size();
        return item;
    }

    public Object first() {
        if (size == 0) {
            throw new java.util.NoSuchElementException("ArrayDeque is empty.");
        }
        return items.get(0);
    }

    public Object firstOrNull() {
        return size == 0 ? null : items.get(0);
    }

    public Object lastOrNull() {
        return size == 0 ? null : items.get(size - 1);
    }
}
