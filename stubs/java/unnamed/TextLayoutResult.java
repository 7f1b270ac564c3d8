package unnamed;

// Stand-in for Compose's TextLayoutResult: its input (nothing is measured, so no geometry).
public final class TextLayoutResult {
    public TextLayoutInput layoutInput;
}
