package unnamed;

import java.util.Map;

// Stand-in for Compose's CompositionLocalMap / CompositionContext: the composition locals in force where it was taken.
public class ProvidingContext {
    public final Map<Object, Object> values;

    public ProvidingContext(Map<Object, Object> values) {
        this.values = values;
    }
}
