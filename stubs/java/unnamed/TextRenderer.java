package unnamed;

// Stand-in for Compose's Text (a static holder under several call names): a text node on the screen; style, colour and layout options are kept, not laid out.
public final class TextRenderer {
    public static final TextRenderer INSTANCE = new TextRenderer();

    /** The one text emitter the other names hand on to. */
    public static UiNode emit(String text, Object modifier, ComposerInterface composer) {
        UiNode node = composer.leaf("Text", modifier);
        node.text = text;
        return node;
    }

    public static void Text(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            ComposerInterface composer, int changed, int changed1, int defaults) {
        emit(text, modifier, composer);
    }

    public static void text(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            ComposerInterface composer, int changed, int changed1, int defaults) {
        emit(text, modifier, composer);
    }

    public static void render(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            ComposerInterface composer, int changed, int changed1, int defaults) {
        emit(text, modifier, composer);
    }

    public static void drawText(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            ComposerInterface composer, int changed, int changed1, int defaults) {
        emit(text, modifier, composer);
    }
}
