/*
 * Live Set view of an IndexedArrayMap's keys. Lookups, removals and clearing go straight to the
 * map, while adding throws UnsupportedOperationException. Iteration and array copies walk the
 * map's slots by index through keyAt, so their order is the map's storage order.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final IndexedArrayMap map;

    public MapKeySet(IndexedArrayMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        IndexedArrayMap backing = this.map;
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set other = (Set) obj;
            try {
                // Equal sizes plus containing every key of the other set means equal. If the other
                // set throws NullPointerException or ClassCastException during the check, the sets
                // count as unequal.
                if (backing.count == other.size() && backing.containsAllKeys(other)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException ignored) {
                // a set that rejects our keys is not equal
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        IndexedMapBase backing = (IndexedMapBase) this.map;
        int hashCode = 0;
        // Sums the key hashes, with a null key adding 0, so equal sets hash alike whatever their
        // order.
        for (int i = backing.count - 1; i >= 0; i--) {
            Object key = backing.keyAt(i);
            hashCode += key != null ? key.hashCode() : 0;
        }
        return hashCode;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexedMapIterator(this.map, (byte) 0);
    }

    @Override
    public final boolean remove(Object obj) {
        IndexedMapBase backing = (IndexedMapBase) this.map;
        // A negative index means the key is absent, so nothing is removed and false is returned.
        int index = backing.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        backing.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        IndexedMapBase backing = (IndexedMapBase) this.map;
        int before = backing.count;
        int index = size();
        // Slots are visited from the last one down, so removing slot i never shifts a slot that is
        // still to be checked.
        while (true) {
            index--;
            if (index < 0) {
                break;
            } else if (!collection.contains(backing.keyAt(index))) {
                backing.removeAt(index);
            }
        }
        // Returns true only when at least one key was removed, judged by comparing the count
        // before and after.
        if (before != backing.count) {
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return ((IndexedMapBase) this.map).count;
    }

    @Override
    public final Object[] toArray() {
        IndexedMapBase backing = (IndexedMapBase) this.map;
        int count = backing.count;
        Object[] result = new Object[count];
        for (int i = 0; i < count; i++) {
            result[i] = backing.keyAt(i);
        }
        return result;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        IndexedMapBase backing = (IndexedMapBase) this.map;
        int count = backing.count;
        // A too-small array is replaced by a new one of the same component type and exact size: a
        // String[1] given for three keys becomes a new String[3].
        if (array.length < count) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; i++) {
            array[i] = backing.keyAt(i);
        }
        // A larger array gets null right after the last key: with 2 keys and length 5, slot 2
        // becomes null and slots 3 and 4 keep their contents.
        if (array.length > count) {
            array[count] = null;
        }
        return array;
    }
}
