package unnamed;


/**
 * A bottom tab's click (lambda; kind 16 is the one its callers make): opens the tab's graph.
 */
public final class SelectionCallback implements Function0Lambda {
    public final Selection navigator;
    public final Tab tab;
    public final byte kind;

    public SelectionCallback(Selection navigator, Tab tab, byte kind) {
        this.navigator = navigator;
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        navigator.navigateTab(tab.graph);
        return kotlin.Unit.INSTANCE;
    }
}
