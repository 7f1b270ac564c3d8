/*
 * A ByteString over a window of the given byte array, where indexes are shifted by offset and
 * bounded by length.
 */
package unnamed;

public final class ByteArraySlice extends ByteString {
    public final int offset;
    public final int length;

    /**
     * endIndex is used as a count: the checked range runs from startIndex to startIndex plus
     * endIndex, and endIndex becomes length.
     */
    public ByteArraySlice(byte[] inputBytes, int startIndex, int endIndex) {
        super(inputBytes);
        ByteString.checkRange(startIndex, startIndex + endIndex, inputBytes.length);
        this.offset = startIndex;
        this.length = endIndex;
    }

    @Override
    public final byte byteAt(int i) {
        int j = this.length;
        // The OR is non-negative only when both i and length minus i minus one are non-negative,
        // i.e. 0 <= i < length; for length 4 and i 4 it gives -1 and falls through.
        if ((j - (i + 1) | i) >= 0) {
            return this.bytes[this.offset + i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(Formatter.format(i, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(IndexMessages.format(i, j, "Index > length: ", ", "));
    }

    @Override
    public final void copyTo(int i, byte[] bArr) {
        System.arraycopy(this.bytes, this.offset, bArr, 0, i);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final byte unsafeByteAt(int i) {
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
