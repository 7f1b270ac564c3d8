package unnamed;

import java.util.Map;

// Stand-in for Compose's CompositionLocalMap as the screen code types it.
public class ComposerKt7 extends ProvidingContext {
    public ComposerKt7(Map<Object, Object> values) {
        super(values);
    }
}
