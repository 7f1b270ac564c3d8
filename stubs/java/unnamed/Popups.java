package unnamed;

// Stand-in for Compose's Popup: its content is composed into the screen while shown.
public final class Popups {
    public static void popup(Object positionProvider, Object onDismissRequest, PopupOptions options, Object content,
            ComposerInterface composer, int changed, int defaults) {
        composer.startNode("Popup", null);
        UiNode.call(content, composer, 0);
        composer.endGroup(true);
    }
}
