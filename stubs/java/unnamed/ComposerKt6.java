package unnamed;

// Stand-in for Compose's rowMeasurePolicy (a static holder).
public final class ComposerKt6 {
    public static MeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, ComposerInterface composer, int changed) {
        return new MeasurePolicy("Row", arrangement, alignment);
    }
}
