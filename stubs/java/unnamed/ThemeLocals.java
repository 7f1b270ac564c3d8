package unnamed;

import android.content.res.Configuration;

// The app theme's composition locals: dark or light from the host's night mode unless the theme composable provides its own.
public final class ThemeLocals {
    /** Whether the host activity runs in night mode. */
    public static boolean hostDark(ComposerInterface composer) {
        return (composer.host.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static final CompositionLocal DARK = new CompositionLocal(ThemeLocals::hostDark);
    public static final CompositionLocal COLORS = new CompositionLocal(c -> ColorPalette.of((Boolean) c.consume(DARK)));
    public static final CompositionLocal STATUS = new CompositionLocal(c -> ThemeColors.of((Boolean) c.consume(DARK)));
    public static final CompositionLocal TYPE = new CompositionLocal(c -> ThemeText.DEFAULT);
    public static final CompositionLocal SCHEME = COLORS;
    public static final CompositionLocal TYPOGRAPHY = new CompositionLocal(c -> Typography.DEFAULT);

    /** The theme composable: the theme's values for the content composed after this call in the current group. */
    public static void provide(boolean dark, ComposerInterface composer) {
        composer.provide(DARK, dark);
        composer.provide(COLORS, ColorPalette.of(dark));
        composer.provide(STATUS, ThemeColors.of(dark));
    }
}
