package unnamed;

// Stand-in for Compose's Text under another holder name.
public final class Texts {
    /**
     * Drops every style argument, unlike Compose's Text.
     */
    public static void text(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            ComposerInterface composer, int changed, int changed1, int defaults) {
        TextRenderer.emit(text, modifier, composer);
    }
}
