package unnamed;

import java.util.AbstractList;

// Stand-in: kotlin.collections.EmptyList under a renamed name: the empty read-only list.
public final class EmptyItems extends AbstractList {
    private EmptyItems() {
    }

    public static final EmptyItems INSTANCE = new EmptyItems();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
