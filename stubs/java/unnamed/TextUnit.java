package unnamed;

// Stand-in for Compose's TextUnit (packed long: unit type in the high bits, the float value in the low 32 bits).
public final class TextUnit {
    public static final long SP = 4294967296L;
    public static final long EM = 8589934592L;

    public static float value(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long pack(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
