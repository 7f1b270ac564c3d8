package unnamed;

// Stand-in for Compose's column measure policy under a second name.
public final class ColumnPolicy extends ColumnMeasurePolicy {
    public ColumnPolicy(Object arrangement, Object alignment) {
        super("Column", arrangement, alignment);
    }
}
