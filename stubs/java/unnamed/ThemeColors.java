package unnamed;

// The app's status colours (provided through LocalAppTypography): connected, failed, in progress, idle.
public final class ThemeColors {
    public static final ThemeColors LIGHT = new ThemeColors(false);
    public static final ThemeColors DARK = new ThemeColors(true);

    public final long positive;
    public final long negative;
    public final long pending;
    public final long neutral;

    private ThemeColors(boolean dark) {
        positive = ColorValue.fromArgb(dark ? 0xff3ddc84 : 0xff1b8a4b);
        negative = ColorValue.fromArgb(dark ? 0xffff6b6b : 0xffd32f2f);
        pending = ColorValue.fromArgb(dark ? 0xffffb547 : 0xffc77700);
        neutral = ColorValue.fromArgb(dark ? 0xff9aa3b2 : 0xff6b7385);
    }

    public static ThemeColors of(boolean dark) {
        return dark ? DARK : LIGHT;
    }
}
