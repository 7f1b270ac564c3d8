package unnamed;

// Stand-in for Compose's columnMeasurePolicy (a static holder).
public final class Columns {
    public static ColumnMeasurePolicy measurePolicy(Object arrangement, Object alignment, ComposerInterface composer, int changed) {
        return new ColumnMeasurePolicy("Column", arrangement, alignment);
    }
}
