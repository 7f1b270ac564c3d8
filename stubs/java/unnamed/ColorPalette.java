package unnamed;

// The app's Material colour scheme (the theme composable gives it to Material components): light and dark.
public final class ColorPalette {
    public static final ColorPalette LIGHT = new ColorPalette(false);
    public static final ColorPalette DARK = new ColorPalette(true);

    public final long primary;
    public final long primaryContainer;
    public final long background;
    public final long content;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long error;
    public final long errorContainer;
    public final long onErrorContainer;
    /** Navigation item colours, computed once per palette. */
    public NavItemColors navItemColors;

    private ColorPalette(boolean dark) {
        AppColors app = AppColors.of(dark);
        primary = app.primary;
        primaryContainer = ColorValue.fromArgb(dark ? 0xff1e3a66 : 0xffdbe6ff);
        background = app.background;
        content = app.content;
        onSurface = app.content;
        onSurfaceVariant = app.secondaryText;
        error = app.error;
        errorContainer = ColorValue.fromArgb(dark ? 0xff5c1a1a : 0xffffdad6);
        onErrorContainer = ColorValue.fromArgb(dark ? 0xffffdad6 : 0xff410002);
    }

    public static ColorPalette of(boolean dark) {
        return dark ? DARK : LIGHT;
    }
}
