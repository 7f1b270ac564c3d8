package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

// Stand-in: kotlin.collections.EmptyMap (the map emptyMap() returns) under a renamed name.
public final class EmptyMap extends AbstractMap {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
