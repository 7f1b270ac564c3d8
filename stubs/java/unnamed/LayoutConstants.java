package unnamed;

// Stand-in for Compose layout constants (a static holder): alignments, arrangements and the node setters.
public final class LayoutConstants {
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment("CenterVertically");
    public static final HorizontalAlign START = new HorizontalAlign("Start");
    public static final ComposerKt9 SET_MEASURE_POLICY = ComposerKt9.MEASURE_POLICY;
    public static final ComposerKt9 SET_LOCALS = ComposerKt9.LOCALS;
    public static final ComposerKt9 SET_KEY_HASH = ComposerKt9.KEY_HASH;
    public static final ComposerKt9 SET_MODIFIER = ComposerKt9.MODIFIER;
}
