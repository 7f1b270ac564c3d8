package unnamed;

// Stand-in for Compose's columnMeasurePolicy (a static holder).
public final class ComposerKt11 {
    public static ComposerKt10 columnMeasurePolicy(Object arrangement, Object alignment, ComposerInterface composer, int changed) {
        return new ComposerKt10("Column", arrangement, alignment);
    }
}
