package unnamed;

// Stand-in for Compose's text context menu popup: its components as a menu while it has any.
public final class ActionDispatcher {
    public static void contextMenu(SelectionContext context, MenuData data, ComposerInterface composer, int changed) {
        if (data.components.isEmpty()) {
            return;
        }
        composer.startNode("Menu", null);
        for (Object component : data.components) {
            TextRenderer.emit(String.valueOf(component), null, composer);
        }
        composer.endGroup(true);
    }
}
