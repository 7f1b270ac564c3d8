package unnamed;

// Stand-in for Compose's Offset (value class over a long: x in the high 32 bits, y in the low, as float bits).
public final class PackedOffset {
    public final long packedValue;
    /** The same packed value, as the text savers name it. */
    public final long packed;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
        this.packed = packedValue;
    }

    public static boolean equalsPacked(long first, long second) {
        return first == second;
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    /** copy(x, y): the mask marks the coordinate kept (1: x kept, 2: y kept). */
    public static long copy(long packed, float value, int defaults) {
        return (defaults & 1) != 0 ? pack(x(packed), value) : pack(value, y(packed));
    }

    public static long times(float factor, long packed) {
        return pack(x(packed) * factor, y(packed) * factor);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedOffset && ((PackedOffset) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
