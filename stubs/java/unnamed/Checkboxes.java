package unnamed;

// Stand-in for Material 3's Checkbox: checked or not; tappable when it has a handler.
public final class Checkboxes {
    public static void checkbox(boolean checked, Object onCheckedChange, boolean enabled, Object colors, ComposerInterface composer,
            int changed, int defaults) {
        UiNode node = composer.leaf("Checkbox", null);
        node.checked = checked;
        node.enabled = enabled;
        if (onCheckedChange != null) {
            node.onClick = (kotlin.jvm.functions.Function0<Object>) () -> UiNode.call(onCheckedChange, !checked);
        }
    }
}
