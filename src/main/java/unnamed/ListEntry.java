/*
 * Read-only map entry that also acts as a doubly linked list node through next and prev, with a
 * mutable marked flag. Key and value are fixed at construction, and setValue always throws.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ListEntry implements Map.Entry, KMappedMarker {

    public final Object key;

    public final Object value;

    public boolean marked;

    public ListEntry next;

    public ListEntry prev;

    public ListEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ListEntry) {
            ListEntry other = (ListEntry) obj;
            // A null key here throws NullPointerException.
            if (this.key.equals(other.key)) {
                return this.value == other.value;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    /**
     * The hash is key.hashCode() * 31 + value.hashCode(); for example, a key hash of 2 and a value
     * hash of 5 give 67. A null key or value throws NullPointerException.
     */
    public final int hashCode() {
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final String toString() {
        return "Entry(key=" + this.key + ", value=" + this.value + ')';
    }
}
