/*
 * Adapts one of two backing list types to java.util.List: kind 0 means source is an
 * ObjectArrayList, any other kind a VectorList. Every method switches on kind and either forwards
 * to the backing list or works on its content array and size fields directly, so all changes write
 * through to source. Index-taking reads and writes are checked against this list first, and
 * iterators and sublists are wrappers over this object tagged 0 or 1 by the same kind test. A
 * source whose type doesn't match kind makes the methods throw ClassCastException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedList implements List, MutableListMarker {

    public final Object source;

    public final byte kind;

    public WrappedList(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    public final void add(int i3, Object obj) {
        byte l = this.kind;

        Object obj2 = this.source;
        switch(l) {
            case 0:
                final ObjectArrayList list = (ObjectArrayList) obj2;
                // The index may equal size, which appends; anything outside 0..size goes to
                // throwIndexOutOfBounds.
                if (i3 < 0 || i3 > list.size) {
                    list.throwIndexOutOfBounds(i3);
                    throw null;
                }
                int newSize = list.size + 1;
                Object[] storage = list.content;
                // Storage grows only when the array is full, so content can be longer than size.
                if (storage.length < newSize) {
                    list.resizeStorage(newSize, storage);
                }
                // content is read again after the possible resize so the shift and the store use
                // the current array.
                Object[] objArr = list.content;
                int i4 = list.size;
                // Moves the tail one slot right unless inserting at the end; e.g. [a, b, c] with
                // an insert at 1 shifts b and c to slots 2 and 3, then stores the new element in
                // slot 1.
                if (i3 != i4) {
                    ArrayCopies.copyInto(objArr, objArr, i3 + 1, i3, i4);
                }
                objArr[i3] = obj;
                list.size++;
                break;
            // Other kinds hand insertion to VectorList.addAt.
            default:
                ((VectorList) obj2).addAt(i3, obj);
                break;
        }
    }

    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                ((ObjectArrayList) this.source).add(obj);
                break;
            default:
                ((VectorList) this.source).add(obj);
                break;
        }

        // Always true, as List.add requires for a list that accepted the element.
        return true;
    }

    public final boolean addAll(int i, Collection collection) {
        byte l = this.kind;
        Object obj2 = this.source;
        switch(l) {
            case 0:
                // Throws NullPointerException for a null collection before any change.
                collection.getClass();
                ObjectArrayList list = (ObjectArrayList) obj2;
                if (i < 0 || i > list.size) {
                    list.throwIndexOutOfBounds(i);
                    throw null;
                }
                // An empty collection changes nothing and returns false, after the index check.
                boolean empty = collection.isEmpty();
                if (empty) {
                    return false;
                }
                int i3 = list.size;
                int i4 = collection.size() + i3;
                Object[] objArr = list.content;
                if (objArr.length < i4) {
                    list.resizeStorage(i4, objArr);
                }
                Object[] objArr2 = list.content;
                int i5 = 0;
                if (i != list.size) {
                    // Shifts the tail right by the collection's size to open a gap at i; e.g. [a,
                    // b] with [x, y] at 1 moves b to slot 3 and fills slots 1 and 2, giving [a, x,
                    // y, b].
                    ArrayCopies.copyInto(objArr2, objArr2, collection.size() + i, i, list.size);
                }
                for (Object obj : collection) {
                    int i7 = i5 + 1;
                    // Guards the running counter against int overflow before it is used as an
                    // offset.
                    if (i5 < 0) {
                        CollectionErrors.throwIndexOverflow();
                        throw null;
                    }
                    objArr2[i5 + i] = obj;
                    i5 = i7;
                }
                // collection.size() is read several times, so the collection must not change
                // during the call.
                list.size += collection.size();
                return true;
            default:
                return ((VectorList) obj2).addAll(i, collection);
        }
    }

    public final boolean addAll(Collection collection) {
        byte l = this.kind;
        Object obj2 = this.source;
        switch (l) {
            case 0:
                collection.getClass();
                final ObjectArrayList list = (ObjectArrayList) obj2;
                final int i = list.size;
                for (final Object obj : collection) {
                    list.add(obj);
                }
                // Reports a change by comparing sizes before and after the appends.
                return i != list.size;

            default:
                // Appending is insertion at the current size.
                return ((VectorList) obj2).addAll(((VectorList) obj2).size, collection);

        }
    }

    public final void clear() {
        byte l = this.kind;
        Object obj2 = this.source;
        switch (l) {
            case 0:
                ((ObjectArrayList) obj2).clear();
                break;

            default:
                ((VectorList) obj2).clear();
                break;

        }
    }

    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Found when indexOf gives 0 or more.
                return ((ObjectArrayList) this.source).indexOf(obj) >= 0;
            default:
                return ((VectorList) this.source).contains(obj);
        }
    }

    public final boolean containsAll(Collection collection) {
        boolean empty;

        byte l = this.kind;
        Object obj2 = this.source;
        switch(l) {
            case 0:
                collection.getClass();
                // Returns false at the first element not found; an empty collection gives true.
                for (Object obj : collection) {
                    if (((ObjectArrayList) obj2).indexOf(obj) < 0) {
                        return false;
                    }
                }
                empty = true;
                break;
            // The VectorList branch does the same check with contains.
            default:
                for (Object obj : collection) {
                    if (!((VectorList) obj2).contains(obj)) {
                        return false;
                    }
                }

                empty = true;
                break;

        }

        return empty;
    }

    public final Object get(int i) {
        byte l = this.kind;
        Object obj2 = this.source;
        switch(l) {
            case 0:
                // The index is validated against this list before the backing list is read.
                ListIndexChecks.checkIndex(i, this);

                obj2 = ((ObjectArrayList) obj2).get(i);
                break;
            default:
                VectorIndexChecks.checkIndex(i, this);

                // Reads the backing content array directly rather than through a VectorList
                // getter.
                obj2 = ((VectorList) obj2).content[i];
                break;

        }
        return obj2;
    }

    public final int indexOf(Object obj) {
        byte l = this.kind;
        Object obj2 = this.source;
        switch(l) {
            case 0:
                return ((ObjectArrayList) obj2).indexOf(obj);
            default:
                return ((VectorList) obj2).indexOf(obj);

        }
    }

    public final boolean isEmpty() {
        byte l = this.kind;
        Object obj2 = this.source;
        switch(l) {
            case 0:
                return ((ObjectArrayList) obj2).isEmpty();
            default:
                return ((VectorList) obj2).size == 0;

        }
    }

    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The iterator gets this wrapper, a start index of 0 and a tag naming the backing
                // type.
                return new WrappedListIterator(this, 0, (byte) 0);
            default:
                return new WrappedListIterator(this, 0, (byte) 1);
        }
    }

    public final int lastIndexOf(Object obj) {
        byte l = this.kind;
        Object obj2 = this.source;
        int i;
        switch(l) {
            case 0:
                Object[] objArr = ((ObjectArrayList) obj2).content;
                i = ((ObjectArrayList) obj2).size;

                // Null is matched by reference, other values by obj.equals on each stored element.
                if (obj == null) {
                    --i;

                    // Scans from size - 1 down to 0, so only live elements are checked and the
                    // highest match wins; e.g. [a, b, a] gives 2 for a.
                    while (i > -1) {
                        if (objArr[i] == null) {
                            return i;
                        }
                        i--;
                    }
                    return -1;
                }

                --i;
                while (i > -1) {
                    if (obj.equals(objArr[i])) {
                       return i;
                    }
                    --i;
                }

                return -1;
            default:
                // Same backward scan, with null-safe equality.
                i = ((VectorList) obj2).size - 1;

                Object[] objArr2 = ((VectorList) obj2).content;
                while (i >= 0) {
                    if (Intrinsics.areEqual(obj, objArr2[i])) {
                        return i;
                    }
                    i--;
                }
                return -1;

        }
    }

    public final ListIterator listIterator() {
        switch (this.kind) {
            case 0:
                return new WrappedListIterator(this, 0, (byte) 0);
            default:
                return new WrappedListIterator(this, 0, (byte) 1);
        }
    }

    public final ListIterator listIterator(int i) {
        switch (this.kind) {
            case 0:
                return new WrappedListIterator(this, i, (byte) 0);
            default:
                return new WrappedListIterator(this, i, (byte) 1);
        }
    }

    public final Object remove(int i) {
        byte l = this.kind;
        Object obj2 = this.source;
        switch(l) {
            case 0:
                ListIndexChecks.checkIndex(i, this);

                // Returns the element that was removed.
                obj2 = ((ObjectArrayList) obj2).removeAt(i);
                break;
            default:
                VectorIndexChecks.checkIndex(i, this);

                obj2 = ((VectorList) obj2).removeAt(i);
                break;
        }
        return obj2;
    }

    public final boolean remove(Object obj) {
        byte l = this.kind;
        Object obj2 = this.source;
        switch(l) {
            case 0:
                return ((ObjectArrayList) obj2).remove(obj);
            default:
                return ((VectorList) obj2).remove(obj);

        }
    }

    public final boolean removeAll(Collection collection) {
        boolean empty = false;

        byte l = this.kind;
        Object obj2 = this.source;
        switch (l) {
            case 0:
                collection.getClass();
                final ObjectArrayList list = (ObjectArrayList) obj2;
                final int i = list.size;
                // remove is called once per element of the collection; the result says whether the
                // size changed.
                for (final Object j : collection) {
                    list.remove(j);
                }
                empty = i != list.size;
                break;
            default:
                // An empty collection returns false without touching the list.
                if (!collection.isEmpty()) {
                    int i2 = ((VectorList) obj2).size;
                    for (Object o : collection) {
                        ((VectorList) obj2).remove(o);
                    }

                    empty = i2 != ((VectorList) obj2).size;
                }
                break;

        }
        return empty;
    }

    public final boolean retainAll(Collection collection) {
        boolean empty = false;

        byte l = this.kind;
        Object obj2 = this.source;
        switch(l) {
            case 0:
                collection.getClass();
                final ObjectArrayList list = (ObjectArrayList) obj2;
                final int i = list.size;
                final Object[] objArr = list.content;
                // Walks from the end so removeAt's shifting never moves an unvisited element; e.g.
                // [a, b, c] retaining {a, c} removes b at 1 and returns true.
                for (int ii = i - 1; -1 < ii; ii--) {
                    if (!collection.contains(objArr[ii])) {
                        list.removeAt(ii);
                    }
                }

                empty = i != list.size;
                break;
            default:
                int i2 = ((VectorList) obj2).size;
                // Same backward walk for the VectorList.
                for (int i3 = i2 - 1; -1 < i3; i3--) {
                    if (!collection.contains(((VectorList) obj2).content[i3])) {
                        ((VectorList) obj2).removeAt(i3);
                    }
                }

                empty = i2 != ((VectorList) obj2).size;
                break;
        }
        return empty;
    }

    public final Object set(int i, Object obj) {
        byte l = this.kind;
        Object obj2 = this.source;
        switch(l) {
            case 0:
                ListIndexChecks.checkIndex(i, this);
                obj2 = ((ObjectArrayList)obj2).set(i, obj);
                break;
            default:
                VectorIndexChecks.checkIndex(i, this);

                // Swaps the value in the content array and returns the one it replaced.
                Object[] objArr = ((VectorList) obj2).content;
                Object obj3 = objArr[i];
                objArr[i] = obj;
                obj2 = obj3;
                break;

        }
        return obj2;
    }

    public final int size() {
        byte l = this.kind;
        Object obj2 = this.source;
        switch(l) {
            case 0:
                return ((ObjectArrayList) obj2).size;
            default:
                return ((VectorList) obj2).size;
        }
    }

    public final List subList(int i, int i2) {
        switch (this.kind) {
            case 0:
                // Bounds are checked here, then the sublist is a WrappedSubList over this wrapper
                // with the same kind tag.
                ListIndexChecks.checkSubListRange(this, i, i2);
                return new WrappedSubList(this, i, i2, (byte) 0);
            default:
                VectorIndexChecks.checkSubListRange(this, i, i2);
                return new WrappedSubList(this, i, i2, (byte) 1);
        }
    }

    public final Object[] toArray() {
        switch (this.kind) {
            case 0:
                // Both branches call the same CollectionArrays helper with this wrapper.
                return CollectionArrays.toArray(this);
            default:
                return CollectionArrays.toArray(this);
        }
    }

    public final Object[] toArray(Object[] objArr) {
        switch (this.kind) {
            case 0:
                // Only the kind 0 branch null-checks the target array before copying.
                objArr.getClass();
                return CollectionArrays.copyToArray(this, objArr);
            default:
                return CollectionArrays.copyToArray(this, objArr);
        }
    }
}
