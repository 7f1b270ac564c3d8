package unnamed;

import java.util.LinkedHashMap;

// Stand-in: Dagger's MapBuilder for a map multibinding: entries in the order put, a later put of a key replacing the earlier one.
public final class EngineMap extends LinkedHashMap {
    public EngineMap build() {
        return this;
    }
}
