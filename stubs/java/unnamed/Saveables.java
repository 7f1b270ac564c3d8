package unnamed;

import java.util.Arrays;

// Stand-in for Compose's rememberSaveable: remembered by position and by its inputs (the stand-in keeps no saved-instance copy).
public final class Saveables {
    public static Object rememberSaveable(Object[] inputs, Object init, ComposerInterface composer) {
        boolean changed = composer.changed(Arrays.asList(inputs));
        Object value = composer.rememberedValue();
        if (changed || value == ComposerKt.EMPTY) {
            value = UiNode.call(init);
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
