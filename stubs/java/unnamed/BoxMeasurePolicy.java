package unnamed;

// Stand-in for Compose's MeasurePolicy as the screen code types it (kept, not run).
public class BoxMeasurePolicy extends MeasurePolicy {
    public BoxMeasurePolicy(String kind, Object... args) {
        super(kind, args);
    }
}
