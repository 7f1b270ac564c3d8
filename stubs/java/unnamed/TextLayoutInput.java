package unnamed;

// Stand-in for Compose's TextLayoutInput: the text that was laid out.
public final class TextLayoutInput {
    public ComposingText text;
}
