package unnamed;

// Stand-in for a composable composing its content for a key.
public final class PlacementHost {
    public final Object itemContent;

    public PlacementHost(Object itemContent) {
        this.itemContent = itemContent;
    }

    public void content(PollDelegate key, ComposerInterface composer, int changed) {
        UiNode.call(itemContent, key, composer, changed);
    }
}
