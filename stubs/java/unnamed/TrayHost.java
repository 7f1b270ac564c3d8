package unnamed;

// Stand-in for a tray composable: composes its content for an item.
public final class TrayHost {
    public final Object itemContent;

    public TrayHost(Object itemContent) {
        this.itemContent = itemContent;
    }

    public void content(TrayItem item, ComposerInterface composer, int changed) {
        UiNode.call(itemContent, item, composer, changed);
    }
}
