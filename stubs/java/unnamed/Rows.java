package unnamed;

// Stand-in for Compose's rowMeasurePolicy (a static holder).
public final class Rows {
    public static RowMeasurePolicy measurePolicy(Object arrangement, Object alignment, ComposerInterface composer, int changed) {
        return new RowMeasurePolicy("Row", arrangement, alignment);
    }
}
