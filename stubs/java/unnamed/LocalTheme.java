package unnamed;

// Stand-in for the app theme's composition local of its ThemeText under the names the screen code uses.
public final class LocalTheme {
    public static final CompositionLocal current = ThemeLocals.TYPE;
    public static final CompositionLocal KEY = ThemeLocals.TYPE;
    public static final CompositionLocal LOCAL = ThemeLocals.TYPE;

    public static ThemeText resolve(ComposerInterface composer) {
        return (ThemeText) composer.consume(ThemeLocals.TYPE);
    }
}
