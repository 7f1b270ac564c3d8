/*
 * An immutable key-value pair used as a Map.Entry, with nulls allowed for both parts; setValue
 * always throws.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MapEntry implements Map.Entry, KMappedMarker {
    public final Object key;
    public final Object value;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // A null key or value contributes 0. For example, a null key with a value hashing to 5
        // gives 0 * 31 + 5 = 5.
        int result = (key == null ? 0 : key.hashCode());
        return result * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Only another MapEntry can be equal, not another Map.Entry type.
        if (!(other instanceof MapEntry)) return false;
        
        MapEntry that = (MapEntry) other;
        return CoroutineScopeExtensions.equal(key, that.key) && 
               CoroutineScopeExtensions.equal(value, that.value);
    }

    @Override
    public final String toString() {
        return "MapEntry(key=" + key + ", value=" + value + ")";
    }

    @Override
    public final Object setValue(Object newValue) {
        // The entry is read-only, so any attempt to change the value throws, whatever the
        // argument.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
