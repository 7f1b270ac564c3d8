package unnamed;

// Stand-in for Material 3's NavigationBarItem: a selectable tab with its icon and label.
public final class MenuEntry {
    public static void MenuItem(Object rowScope, boolean selected, Object onClick, Object icon, Object modifier, boolean enabled,
            Object label, NavItemColors colors, ComposerInterface composer, int changed) {
        UiNode tab = composer.startNode("Tab", modifier);
        tab.selected = selected;
        tab.onClick = onClick;
        tab.enabled = enabled;
        tab.role = "Tab";
        UiNode.call(icon, composer, 0);
        if (label != null) {
            UiNode.call(label, composer, 0);
        }
        composer.endGroup(true);
    }
}
