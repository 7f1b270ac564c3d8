package unnamed;

// Stand-in for Compose's rowMeasurePolicy under another holder name.
public final class RowLayout {
    public static RowMeasurePolicy rowPolicy(Object arrangement, Object alignment, ComposerInterface composer, int changed) {
        return new RowMeasurePolicy("Row", arrangement, alignment);
    }
}
