package unnamed;

// Stand-in for Compose's MeasurePolicy as the screen code types it (kept, not run).
public class RowMeasurePolicy extends MeasurePolicy {
    public RowMeasurePolicy(String kind, Object... args) {
        super(kind, args);
    }
}
