package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A bottom tab's label (composable lambda; kind 12 is the one its callers make).
 */
public final class TabLabelContent implements Function2<Object, Object, Object> {
    public final Tab tab;
    public final byte kind;

    public TabLabelContent(Tab tab, byte kind) {
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerInterface c = (ComposerInterface) composer;
        TextRenderer.emit(ResultUtils.stringResource(tab.label, c), null, c);
        return kotlin.Unit.INSTANCE;
    }
}
