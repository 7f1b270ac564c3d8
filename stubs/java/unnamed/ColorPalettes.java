package unnamed;

// Stand-in for Material 3's LocalColorScheme and colour-token lookup.
public final class ColorPalettes {
    public static final CompositionKey LOCAL_COLORS = new CompositionKey(ThemeLocals.SCHEME);

    public static long colorFor(ColorPalette palette, Object key) {
        return ((ColorKey) key).of(palette);
    }
}
