package unnamed;

// Stand-in for Compose's MeasurePolicy as the screen code types it (kept, not run).
public class ComposerKt10 extends MeasurePolicy {
    public ComposerKt10(String kind, Object... args) {
        super(kind, args);
    }
}
