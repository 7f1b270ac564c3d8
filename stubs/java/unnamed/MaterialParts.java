package unnamed;

// Stand-in for Material 3's Scaffold and NavigationBar: the bar's items and the content, in a layout that is kept, not measured.
public final class MaterialParts {
    /** Scaffold(bottomBar, content): the content gets the (unmeasured) inner padding. */
    public static void Scaffold(Object modifier, Object bottomBar, Object content, ComposerInterface composer) {
        composer.startNode("Scaffold", modifier);
        UiNode.call(content, PADDING, composer, 0);
        if (bottomBar != null) {
            UiNode.call(bottomBar, composer, 0);
        }
        composer.endGroup(true);
    }

    /** NavigationBar { items }: a row of tabs. */
    public static void NavigationBar(Object modifier, Object items, ComposerInterface composer) {
        composer.startNode("TabRow", modifier);
        UiNode.call(items, ROW, composer, 0);
        composer.endGroup(true);
    }

    /** The padding a scaffold hands its content (not measured here). */
    public static final Scope2 PADDING = new Scope2();
    /** The column scope of a card's or a dialog's content. */
    public static final ScopeReceiver COLUMN = new ScopeReceiver();
    /** The scope a lazy list item is composed in. */
    public static final ListItemScope ITEM = new ListItemScope();
    /** The row scope of a button's content. */
    public static final ScopeReceiver ROW_CONTENT = new ScopeReceiver();
    /** The row scope of a navigation bar. */
    public static final MenuVector ROW = new MenuVector();
}
