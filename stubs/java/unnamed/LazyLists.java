package unnamed;

// Stand-in for Compose's LazyColumn: every item is composed (nothing is measured, so nothing is off screen).
public final class LazyLists {
    public static void lazyColumn(int changed, int defaults, Object state, Object arrangement, Object alignment, Object flingBehavior,
            Object content, ComposerInterface composer, Object reverse, Object modifier, Object contentPadding, boolean userScrollEnabled) {
        composer.startNode("LazyColumn", modifier);
        LazyItems items = new LazyItems();
        UiNode.call(content, items);
        items.compose(composer);
        composer.endGroup(true);
    }
}
