package unnamed;

// Stand-in for Compose's MeasurePolicy: how a layout would place its children (kept, not run).
public class MeasurePolicy {
    public final String kind;
    public final Object[] args;

    public MeasurePolicy(String kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }
}
