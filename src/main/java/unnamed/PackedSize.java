package unnamed;

/**
 * A width and height packed into a single long as two float bit patterns
 * (width in the high 32 bits, height in the low 32 bits).
 */
public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Equality is bitwise, so a 0.0 side and a -0.0 side compare unequal.
     */
    public static final boolean areEqual(long value, long other) {
        return value == other;
    }

    /** The lesser of the magnitudes of the width and the height. */
    public static final float minDimension(long value) {
        // The 0x7fffffff mask clears each sign bit, so the sides are compared by magnitude.
        return Math.min(Float.intBitsToFloat((int) (value >> 32 & 0x7fffffffL)),
                Float.intBitsToFloat((int) (value & 0x7fffffffL)));
    }

    /** True for the unspecified size (packed NaN, NaN) or when a side is not positive. */
    public static final boolean isEmptyOrUnspecified(long value) {
        // The non-short-circuit | evaluates all three tests. A NaN side fails <= 0, so NaN
        // patterns other than the unspecified value do not count as empty.
        return value == 9205357640488583168L | Float.intBitsToFloat((int) (value >> 32)) <= 0.0F
                | Float.intBitsToFloat((int) (value & 0xffffffffL)) <= 0.0F;
    }

    public static String describe(long value) {
        // The unspecified value prints by name rather than as floats.
        if (value != 9205357640488583168L) {
            return StringConcat.concat("Size(", NodesExtensions.formatFloat(Float.intBitsToFloat((int) (value >> 32))), ", ",
                    NodesExtensions.formatFloat(Float.intBitsToFloat((int) (value & 0xffffffffL))), ")");
        }
        return "Size.Unspecified";
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PackedSize) {
            long other = ((PackedSize) o).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return describe(packedValue);
    }
}
