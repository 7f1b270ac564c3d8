/*
 * Value wrapper around a long holding two ints. Its static helpers add, subtract and format packed
 * values without unpacking them into objects, and equals and hashCode compare the whole long.
 */
package unnamed;

/** Packs two 32-bit signed ints into one long, as (first shl 32) | (second and 0xffffffff). */
public final class PackedIntPair {
    public final long value;

    public PackedIntPair(long value) {
        this.value = value;
    }

    public static final boolean equals$core(long first, long second) {
        return first == second;
    }

    /**
     * Each half is computed as an int and wraps on overflow. The low result is masked before the
     * or, so a negative low half cannot fill the high half with sign bits: (5, 1) minus (2, 3)
     * gives (3, -2).
     */
    public static final long subtract(long first, long second) {
        return (long) ((int) (first >> 32) - (int) (second >> 32)) << 32
                | (int) (first & 0xffffffffL) - (int) (second & 0xffffffffL) & 0xffffffffL;
    }

    /**
     * Uses the same per-half rule as subtract: (1, 2) plus (3, 4) packs (4, 6).
     */
    public static final long add(long first, long second) {
        return (long) ((int) (first >> 32) + (int) (second >> 32)) << 32
                | (int) (first & 0xffffffffL) + (int) (second & 0xffffffffL) & 0xffffffffL;
    }

    public static String format(long packed) {
        // Prints the pair as "(first, second)", for example "(3, -2)".
        return StringConcat.concatInts("(", (int) (packed >> 32), ", ", (int) (packed & 0xffffffffL), ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackedIntPair) {
            long otherValue = ((PackedIntPair) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return format(value);
    }
}
