package unnamed;

// Stand-in for AndroidX SystemBarStyle's colours and dark-mode test, as the edge-to-edge runnable reads them.
public class ColorSetting {
    public final int darkScrim;
    public final int lightScrim;
    public final DispatchFunction converter;

    public ColorSetting(int darkScrim, int lightScrim, DispatchFunction converter) {
        this.darkScrim = darkScrim;
        this.lightScrim = lightScrim;
        this.converter = converter;
    }

    /** The scrim for a dark or a light background (AndroidX's auto style). */
    public final int scrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
