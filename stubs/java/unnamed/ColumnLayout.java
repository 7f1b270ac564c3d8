package unnamed;

// Stand-in for Compose's columnMeasurePolicy under another holder name.
public final class ColumnLayout {
    public static ColumnMeasurePolicy columnPolicy(Object arrangement, Object alignment, ComposerInterface composer, int changed) {
        return new ColumnMeasurePolicy("Column", arrangement, alignment);
    }
}
