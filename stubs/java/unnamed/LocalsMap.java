package unnamed;

import java.util.Map;

// Stand-in for Compose's CompositionLocalMap as the screen code types it.
public class LocalsMap extends ProvidingContext {
    public LocalsMap(Map<Object, Object> values) {
        super(values);
    }
}
