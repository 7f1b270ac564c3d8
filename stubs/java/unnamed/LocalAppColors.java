package unnamed;

// Stand-in for the app theme's composition local of its AppColors under the names the screen code uses.
public final class LocalAppColors {
    public static final CompositionLocal current = ThemeLocals.COLORS;
    public static final CompositionLocal KEY = ThemeLocals.COLORS;
    public static final CompositionLocal LOCAL = ThemeLocals.COLORS;

    public static AppColors resolve(ComposerInterface composer) {
        return (AppColors) composer.consume(ThemeLocals.COLORS);
    }

    /** A colour token's colour in the scheme. */
    public static long resolve(Object scheme, Object token) {
        return ((ColorKey) token).of((AppColors) scheme);
    }
}
