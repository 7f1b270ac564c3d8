/*
 * Records where one paragraph sits inside a larger text: its character range from startIndex to
 * endIndex, its line range, and its vertical span from top to bottom. The methods convert between
 * the paragraph's own coordinates and those of the whole text, shifting bounds by top and offsets
 * by startIndex.
 */
package unnamed;

public final class ParagraphInfo {
    public final Paragraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(Paragraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final Bounds offsetBottom(Bounds bounds) {
        // Packs 0 into the high 32 bits and the float bits of -top into the low 32 bits, so
        // translate moves the bounds by -top along the axis held in the low half; offsetTop
        // applies +top the same way.
        long offset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(-top) & 0xffffffffL;
        return bounds.translate(offset);
    }

    public final Bounds offsetTop(Bounds bounds) {
        long offset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        return bounds.translate(offset);
    }

    public final int coerceLine(int index) {
        // Clamps the index into the paragraph and makes it local: with startIndex 10 and endIndex
        // 20, an index of 25 gives 10 and an index of 3 gives 0.
        return IntMath.coerceIn(index, startIndex, endIndex) - startIndex;
    }

    /**
     * The range holds its first value in the high 32 bits and its second in the low 32 bits, and
     * startIndex is added to both. For example, (2, 5) with startIndex 10 becomes (12, 15). The
     * exception is when preserveEmpty is set and the range is EMPTY, in which case EMPTY is
     * returned unchanged.
     */
    public final long shiftOffset(long range, boolean preserveEmpty) {
        if (!preserveEmpty || !TextRanges.isSame(range, TextRanges.EMPTY)) {
            return Ranges.pack((int) (range >> 32) + startIndex, (int) (range & 0xffffffffL) + startIndex);
        }
        return TextRanges.EMPTY;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphInfo)) {
            return false;
        }
        ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
        // paragraph is compared by identity and the floats with Float.compare, so NaN equals NaN
        // while 0.0 and -0.0 differ.
        if (paragraph != paragraphInfo.paragraph || startIndex != paragraphInfo.startIndex || endIndex != paragraphInfo.endIndex || startLineIndex != paragraphInfo.startLineIndex || endLineIndex != paragraphInfo.endLineIndex || Float.compare(top, paragraphInfo.top) != 0 || Float.compare(bottom, paragraphInfo.bottom) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Float.hashCode(bottom) + IndexMessages.mixFloat(top, IndexMessages.mixInt(endLineIndex, IndexMessages.mixInt(startLineIndex, IndexMessages.mixInt(endIndex, IndexMessages.mixInt(startIndex, paragraph.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    public String toString() {
        return "ParagraphInfo(paragraph=" + paragraph + ", startIndex=" + startIndex + ", endIndex=" + endIndex + ", startLineIndex=" + startLineIndex + ", endLineIndex=" + endLineIndex + ", top=" + top + ", bottom=" + bottom + ')';
    }
}
