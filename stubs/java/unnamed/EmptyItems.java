package unnamed;

// Stand-in: kotlin.collections.EmptyList under another renamed name; EmptyList is the empty read-only list.
public final class EmptyItems extends EmptyList {
    public static final EmptyItems INSTANCE = new EmptyItems();

    private EmptyItems() {
    }
}
