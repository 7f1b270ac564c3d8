package unnamed;

// Stand-in for Compose helpers under another holder name: the inline layouts' node setters, LocalClipboard, and the
// app theme's text styles and colours.
public final class Theme {
    public static final NodeSetter SET_LAYOUT = ComposerKt9.MEASURE_POLICY;
    public static final NodeSetter SET_LOCALS = ComposerKt9.LOCALS;
    public static final NodeSetter SET_KEY_HASH = ComposerKt9.KEY_HASH;
    public static final NodeSetter SET_MODIFIER = ComposerKt9.MODIFIER;
    /** LocalClipboard: the host's clipboard. */
    public static final CompositionLocal CLIPBOARD = new CompositionLocal(
            c -> new AndroidClipboardPort(new AndroidClipboardPort.Owner(c.host.getContext())));

    private Theme() {
    }

    public static ThemeText typography(ComposerInterface composer) {
        return (ThemeText) composer.consume(LocalTheme.KEY);
    }

    public static AppColors colors(ComposerInterface composer) {
        return (AppColors) composer.consume(LocalAppColors.KEY);
    }
}
