package unnamed;

// Stand-in: Compose's AnnotatedString as text, semantics and selection code name it (the clipboard
// code's ClipText).
public final class ComposingText extends ClipText {
    public ComposingText(String text) {
        super(text);
    }
}
