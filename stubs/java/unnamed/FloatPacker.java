package unnamed;

// Stand-in for Compose helpers (an R8-merged static holder): alignments, the inline layouts' node setters, the Material theme's colours and typography, and an owner's default creation extras.
public final class FloatPacker {
    public static final ComposerKt5 centerVertically = new ComposerKt5("CenterVertically");
    public static final HorizontalAlign centerHorizontally = new HorizontalAlign("CenterHorizontally");
    public static final HorizontalAlign start = new HorizontalAlign("Start");
    public static final Alignment center = new Alignment("Center");
    public static final Alignment topCenter = new Alignment("TopCenter");
    public static final ComposerKt9 setMeasurePolicy = ComposerKt9.MEASURE_POLICY;
    public static final ComposerKt9 setCompositionLocalMap = ComposerKt9.LOCALS;
    public static final ComposerKt9 setCompositeKeyHash = ComposerKt9.KEY_HASH;
    public static final ComposerKt9 setModifier = ComposerKt9.MODIFIER;

    /** MaterialTheme.colorScheme. */
    public static ColorPalette colors(ComposerInterface composer) {
        return (ColorPalette) composer.consume(ThemeLocals.SCHEME);
    }

    /** MaterialTheme.typography. */
    public static Typography typography(ComposerInterface composer) {
        return (Typography) composer.consume(ThemeLocals.TYPOGRAPHY);
    }

    public static DefaultExtras defaultExtras(Object owner) {
        DefaultExtras extras = new DefaultExtras();
        extras.values.putAll(ViewModels.defaultExtras(owner).values);
        return extras;
    }
}
