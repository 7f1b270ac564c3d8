package unnamed;

// Stand-in for Compose's MeasurePolicy as the screen code types it (kept, not run).
public class ColumnMeasurePolicy extends MeasurePolicy {
    public ColumnMeasurePolicy(String kind, Object... args) {
        super(kind, args);
    }
}
