package unnamed;

// Stand-in for a list composable: composes its content for its items.
public final class ListHost {
    public final Object itemContent;

    public ListHost(Object itemContent) {
        this.itemContent = itemContent;
    }

    public void content(ListItems items, ComposerInterface composer, int changed) {
        UiNode.call(itemContent, items, composer, changed);
    }
}
