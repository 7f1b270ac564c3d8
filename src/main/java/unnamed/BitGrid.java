/*
 * Holds a width-by-height grid of bits packed 32 per int, with rowSize ints per row in the bits
 * array, and gives it value semantics: clone copies the bits array, equals and hashCode cover all
 * four fields, and toString renders the grid as text.
 */
package unnamed;

import java.util.Arrays;

public final class BitGrid implements Cloneable {
    public int width;
    public int height;
    public int rowSize;
    /**
     * Bit (x, y) lives in bits[rowSize * y + x / 32] at bit position x & 31.
     */
    public int[] bits;

    @Override // java.lang.Object
    public final Object clone() {
        BitGrid bitGrid = new BitGrid();
        int i = this.width;
        bitGrid.width = i;
        int i2 = this.height;
        bitGrid.height = i2;
        int i3 = this.rowSize;
        bitGrid.rowSize = i3;
        int[] iArr = this.bits;
        bitGrid.bits = (int[]) iArr.clone();
        return bitGrid;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof BitGrid) {
            BitGrid bitGrid = (BitGrid) obj;
            if (this.width == bitGrid.width && this.height == bitGrid.height && this.rowSize == bitGrid.rowSize && Arrays.equals(this.bits, bitGrid.bits)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.width;
        return Arrays.hashCode(this.bits) + (((((i * 31) + i) * 31) + this.height) * 31 + this.rowSize) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.height;
        int i2 = this.width;
        // The initial capacity is only a size hint; each cell appends two characters, so the
        // builder may grow.
        StringBuilder sb = new StringBuilder((i2 + 1) * i);
        int i3 = 0;
        while (i3 < i) {
            for (int i4 = 0; i4 < i2; i4++) {
                // A set bit prints "X " and a clear bit prints two spaces; for x = 33 on row 2
                // with rowSize 2, the word is bits[5] and the shift is 1.
                sb.append(((this.bits[(this.rowSize * i3) + (i4 / 32)] >>> (i4 & 31)) & 1) != 0 ? "X " : "  ");
            }
            sb.append("\n");
            i3++;
        }
        return sb.toString();
    }
}
