package unnamed;

// Stand-in for the app theme's composition local of its status colours.
public final class LocalAppTypography {
    public static final CompositionLocal current = ThemeLocals.STATUS;
}
