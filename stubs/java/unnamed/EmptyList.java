package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

// Stand-in: kotlin.collections.EmptyList (the list emptyList() returns) under a renamed name.
public class EmptyList extends AbstractList implements RandomAccess {
    public static final EmptyList INSTANCE = new EmptyList();

    /**
     * Open to subclasses in this stub, unlike Kotlin's EmptyList, which is a final object.
     */
    protected EmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
