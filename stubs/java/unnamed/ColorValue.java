package unnamed;

// Stand-in for Compose's Color (value class over a packed long; sRGB colours keep their ARGB in the high 32 bits).
public final class ColorValue {
    public static final long UNSPECIFIED = 16L;
    /** The value class's companion marker, read before packed comparisons. */
    public static final int MARKER = 0;
    public static final long unspecified = UNSPECIFIED;
    public static final long TRANSPARENT = 0L;
    public static final long BLACK = fromArgb(0xff000000);

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long fromArgb(int argb) {
        return ((long) argb & 0xffffffffL) << 32;
    }

    public static int argb(long color) {
        return (int) (color >>> 32);
    }

    public static float alpha(long color) {
        return (argb(color) >>> 24) / 255.0F;
    }

    public static float red(long color) {
        return ((argb(color) >> 16) & 0xff) / 255.0F;
    }

    public static float green(long color) {
        return ((argb(color) >> 8) & 0xff) / 255.0F;
    }

    public static float blue(long color) {
        return (argb(color) & 0xff) / 255.0F;
    }

    /** The colour with its alpha replaced. */
    public static long withAlpha(float alpha, long color) {
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return fromArgb((a << 24) | (argb(color) & 0x00ffffff));
    }

    /** Relative luminance of an sRGB colour, 0 (black) to 1 (white). */
    public static float luminance(long color) {
        return (float) (0.2126 * linear(red(color)) + 0.7152 * linear(green(color)) + 0.0722 * linear(blue(color)));
    }

    private static double linear(float channel) {
        return channel <= 0.04045 ? channel / 12.92 : Math.pow((channel + 0.055) / 1.055, 2.4);
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return String.format("Color(#%08x)", argb(value));
    }
}
