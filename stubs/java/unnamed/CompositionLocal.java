package unnamed;

import java.util.function.Function;

// Stand-in for Compose's CompositionLocal: a key whose value comes from the nearest provider, else from its default (the host activity's, for host locals).
public class CompositionLocal extends CompositionLocalKey {
    private final Function<ComposerInterface, Object> defaultValue;

    public CompositionLocal(Function<ComposerInterface, Object> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object defaultValue(ComposerInterface composer) {
        return defaultValue.apply(composer);
    }
}
