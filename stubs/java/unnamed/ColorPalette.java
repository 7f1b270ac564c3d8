package unnamed;

// The app's colour scheme as the Material component code types it (see AppColors): light and dark.
public final class ColorPalette extends AppColors {
    public static final ColorPalette LIGHT = new ColorPalette(false);
    public static final ColorPalette DARK = new ColorPalette(true);

    private ColorPalette(boolean dark) {
        super(dark);
    }

    public static ColorPalette of(boolean dark) {
        return dark ? DARK : LIGHT;
    }
}
