package unnamed;

// The app's colour scheme (Material's ColorScheme with the app's extra colours; the theme composable provides it): light and dark.
// The screen code reads it as AppColors or ColorPalette; it also caches Material's default component colours.
public class AppColors {
    public final boolean dark;
    public final long background;
    public final long content;
    public final long secondaryText;
    public final long valueText;
    public final long mutedText;
    public final long muted;
    public final long outline;
    public final long primary;
    public final long primaryContainer;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long error;
    public final long errorContainer;
    public final long onErrorContainer;
    public final long warning;
    /** Status colours: done, still moving, and an expired state's text and icon. */
    public final long positive;
    public final long pending;
    public final long expiredText;
    public final long expiredIcon;
    /** Navigation item colours, computed once per scheme. */
    public NavItemColors navItemColors;
    /** Checkbox colours, computed once per scheme. */
    public CheckColors checkboxColors;

    protected AppColors(boolean dark) {
        this.dark = dark;
        background = ColorValue.fromArgb(dark ? 0xff0e1116 : 0xfff6f7fb);
        content = ColorValue.fromArgb(dark ? 0xffe8eaf0 : 0xff151922);
        secondaryText = ColorValue.fromArgb(dark ? 0xff9aa3b2 : 0xff5b6475);
        valueText = ColorValue.fromArgb(dark ? 0xfff2f4f8 : 0xff101420);
        mutedText = ColorValue.fromArgb(dark ? 0xff7c8596 : 0xff7a8394);
        muted = ColorValue.fromArgb(dark ? 0xff1c212b : 0xffe9ecf2);
        outline = ColorValue.fromArgb(dark ? 0xff2c3340 : 0xffd5dae3);
        primary = ColorValue.fromArgb(dark ? 0xff5b9dff : 0xff2563eb);
        primaryContainer = ColorValue.fromArgb(dark ? 0xff1e3a66 : 0xffdbe6ff);
        onSurface = content;
        onSurfaceVariant = secondaryText;
        error = ColorValue.fromArgb(dark ? 0xffff6b6b : 0xffd32f2f);
        errorContainer = ColorValue.fromArgb(dark ? 0xff5c1a1a : 0xffffdad6);
        onErrorContainer = ColorValue.fromArgb(dark ? 0xffffdad6 : 0xff410002);
        warning = ColorValue.fromArgb(dark ? 0xffffb547 : 0xffb26a00);
        positive = ThemeColors.of(dark).positive;
        pending = ThemeColors.of(dark).pending;
        expiredText = error;
        expiredIcon = error;
    }

    public static AppColors of(boolean dark) {
        return ColorPalette.of(dark);
    }
}
