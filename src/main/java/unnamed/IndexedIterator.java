/*
 * Read-only iterator whose kind picks the source type. Kind 0 is an AbstractIndexedList, 1 an
 * Object array, 2 an ArrayBackedList and 3 an IndexedSource. Kinds 4 to 6 are byte, int and long
 * arrays, and any other kind is a short array. The four primitive array kinds box values in
 * unsigned wrappers. index is the single cursor that hasNext and next both read per kind, and
 * remove throws for every kind.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public class IndexedIterator implements Iterator, KMappedMarker {
    /**
     * Must match the source's runtime type; otherwise the first hasNext or next throws
     * ClassCastException.
     */
    public final byte kind;

    public final Object source;

    /**
     * For forward kinds, the next position to read, starting at 0. For kind 2, the number of
     * elements still to return.
     */
    public int index;

    /**
     * Leaves index at 0, so building kind 2 here would make hasNext false at once; kind 2 needs
     * the list constructor.
     */
    public IndexedIterator(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final boolean hasNext() {
        byte b = this.kind;
        Object obj = this.source;
        boolean z = false;
        switch (b) {
            case 0:
                if (this.index < ((AbstractIndexedList) obj).getSize()) {
                    z = true;
                }
                return z;
            case 1:
                if (this.index < ((Object[]) obj).length) {
                    z = true;
                }
                return z;
            case 2:
                // Kind 2 counts down, so elements remain while index is positive.
                if (this.index > 0) {
                    z = true;
                }
                return z;
            case 3:
                if (this.index < ((IndexedSource) obj).count()) {
                    z = true;
                }
                return z;
            case 4:
                if (this.index < ((byte[]) obj).length) {
                    z = true;
                }
                return z;
            case 5:
                if (this.index < ((int[]) obj).length) {
                    z = true;
                }
                return z;
            case 6:
                if (this.index < ((long[]) obj).length) {
                    z = true;
                }
                return z;
            default:
                if (this.index < ((short[]) obj).length) {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public final Object next() {
        int i;
        Object obj = null;
        byte b = this.kind;
        Object obj2 = this.source;
        switch (b) {
            case 0:
                // When exhausted, kind 0 calls noSuchElement and leaves index unchanged.
                if (hasNext()) {
                    i = this.index;
                    this.index = i + 1;
                    obj = ((AbstractIndexedList) obj2).get(i);
                } else {
                    Logger.noSuchElement();
                }
                return obj;
            case 1:
                // Relies on the array's own bounds exception. index is stepped back afterwards so
                // a failed next leaves the cursor where it was.
                try {
                    obj = ((Object[]) obj2)[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    ErrorReporter.noSuchElement(e.getMessage());
                }
                return obj;
            case 2:
                ArraySequence sequence = (ArrayBackedList) obj2;
                // Reads element size minus index before decrementing. With size 3, index goes 3,
                // 2, 1 and reads elements 0, 1, 2, so the walk runs front to back even though
                // index counts down.
                int i2 = sequence.size - this.index;
                this.index--;
                return sequence.elements[i2];
            case 3:
                // Range checks are left to elementAt, which gets the current index before the
                // increment.
                return ((IndexedSource) obj2).elementAt(this.index++);
            case 4:
                // Primitive kinds advance only when in range. When exhausted they pass the failing
                // index as the message.
                int i3 = this.index;
                byte[] bArr = (byte[]) obj2;
                if (i3 < bArr.length) {
                    this.index = i3 + 1;
                    obj = new UnsignedByte(bArr[i3]);
                } else {
                    ErrorReporter.noSuchElement(String.valueOf(i3));
                }
                return obj;
            case 5:
                int i4 = this.index;
                int[] iArr = (int[]) obj2;
                if (i4 < iArr.length) {
                    this.index = i4 + 1;
                    obj = new UnsignedInt(iArr[i4]);
                } else {
                    ErrorReporter.noSuchElement(String.valueOf(i4));
                }
                return obj;
            case 6:
                int i5 = this.index;
                long[] jArr = (long[]) obj2;
                if (i5 < jArr.length) {
                    this.index = i5 + 1;
                    obj = new UnsignedLong(jArr[i5]);
                } else {
                    ErrorReporter.noSuchElement(String.valueOf(i5));
                }
                return obj;
            default:
                int i6 = this.index;
                short[] sArr = (short[]) obj2;
                if (i6 < sArr.length) {
                    this.index = i6 + 1;
                    obj = new UnsignedShort(sArr[i6]);
                } else {
                    ErrorReporter.noSuchElement(String.valueOf(i6));
                }
                return obj;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 5:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 6:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Kind 2 starts with index equal to the list size, so an empty list yields nothing.
     */
    public IndexedIterator(ArrayBackedList list) {
        this.kind = (byte) 2;
        this.source = list;
        this.index = list.size;
    }
}
