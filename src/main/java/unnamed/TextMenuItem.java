/*
 * Menu entry holding a label, an icon id and an action under a key kept by ContextMenuItem.
 * toString shows the key, label and icon, but not the action.
 */
package unnamed;

/** Context menu entry with a text label and a leading icon. */
public final class TextMenuItem extends ContextMenuItem {
    public final String label;
    public final int leadingIcon;
    public final DispatchFunction action;

    public TextMenuItem(

        Object key,
        String label,
        int leadingIcon,
        DispatchFunction action
    ) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.action = action;
    }

    @Override
    public final String toString() {
        return "TextContextMenuItem(key=" + this.key + ", label=\"" + this.label + "\", leadingIcon=" + this.leadingIcon + ")";
    }
}
