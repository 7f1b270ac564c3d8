package unnamed;

import java.util.LinkedHashMap;

// Stand-in: kotlin.collections.builders.MapBuilder (buildMap's insertion-ordered map); build() hands the map on.
public final class MapBuilder extends LinkedHashMap {
    public MapBuilder build() {
        return this;
    }
}
