package unnamed;

// Stand-in for Compose foundation's TextContextMenuBuilderScope: the menu's items, with separators.
public final class MenuBuilderScope {
    public static final Object SEPARATOR = new Object();
    public final ItemList items = new ItemList();

    public void separator() {
        items.add(SEPARATOR);
    }
}
