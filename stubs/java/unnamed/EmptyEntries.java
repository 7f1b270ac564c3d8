package unnamed;

import java.util.Collections;
import java.util.Map;

// Stand-in: kotlin.collections.EmptyMap under a renamed name.
public final class EmptyEntries {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyEntries() {
    }
}
