package unnamed;

// Stand-in for Material 3's LocalTypography.
public final class Typographies {
    public static final CompositionKey LOCAL_TYPOGRAPHY = new CompositionKey(ThemeLocals.TYPOGRAPHY);
}
