package unnamed;

// Stand-in for Compose's Color constants and helpers under another name.
public final class Colors {
    public static final long TRANSPARENT = ColorValue.TRANSPARENT;
    public static final long unspecified = ColorValue.UNSPECIFIED;

    public static long withAlpha(float alpha, long color) {
        return ColorValue.withAlpha(alpha, color);
    }
}
