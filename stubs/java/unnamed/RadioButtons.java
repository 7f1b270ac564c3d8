package unnamed;

// Stand-in for Material 3's RadioButton: shows selected or not; tappable when it has a handler.
public final class RadioButtons {
    public static void radioButton(boolean selected, Object onClick, boolean enabled, Object modifier, ComposerInterface composer,
            int changed, int defaults) {
        UiNode node = composer.leaf("RadioButton", modifier);
        node.checked = selected;
        node.onClick = onClick;
        node.enabled = enabled;
    }
}
