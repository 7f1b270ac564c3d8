package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A bottom tab's icon (composable lambda; kind 4 is the one its callers make): decorative, the label names the tab.
 */
public final class TabIconContent implements Function2<Object, Object, Object> {
    public final boolean selected;
    public final Tab tab;
    public final byte kind;

    public TabIconContent(boolean selected, Tab tab, byte kind) {
        this.selected = selected;
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((ComposerInterface) composer).leaf("Icon", null);
        return kotlin.Unit.INSTANCE;
    }
}
