package unnamed;

// Stand-in for Compose layout constants and Material theme accessors under another holder name.
public final class ThemeAccess {
    /**
     * Only named markers here; Compose's Alignment.Start and siblings are bias alignments that
     * place content.
     */
    public static final HorizontalAlignment START = new HorizontalAlignment("Start");
    public static final HorizontalAlignment CENTER_HORIZONTALLY = new HorizontalAlignment("CenterHorizontally");
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment("CenterVertically");
    public static final VerticalAlignment TOP = new VerticalAlignment("Top");
    public static final NodeSetter SET_MEASURE_POLICY = ComposerKt9.MEASURE_POLICY;
    public static final NodeSetter SET_LOCALS = ComposerKt9.LOCALS;
    public static final NodeSetter SET_KEY_HASH = ComposerKt9.KEY_HASH;
    public static final NodeSetter SET_MODIFIER = ComposerKt9.MODIFIER;

    public static ColorPalette colors(ComposerInterface composer) {
        return FloatPacker.colors(composer);
    }

    public static Typography typography(ComposerInterface composer) {
        return FloatPacker.typography(composer);
    }
}
