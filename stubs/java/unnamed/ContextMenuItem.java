package unnamed;

// Stand-in for Compose foundation's text context menu component: an item under its key.
public abstract class ContextMenuItem {
    public final Object key;

    protected ContextMenuItem(Object key) {
        this.key = key;
    }
}
