package unnamed;

// Stand-in for Compose's columnMeasurePolicy under another holder name.
public final class ContentBuilder {
    public static ColumnPolicy columnMeasurePolicy(Object arrangement, Object alignment, ComposerInterface composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
