package unnamed;

import java.util.Set;

// Stand-in for the captured key set of Compose's lazy layout pinning: keys already pinned.
public final class KeySet {
    public final Set<Object> keys;

    public KeySet(Set<Object> keys) {
        this.keys = keys;
    }
}
