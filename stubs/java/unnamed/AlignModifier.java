package unnamed;

// Stand-in for Compose's HorizontalAlignElement (ColumnScope.align): kept, not run.
public final class AlignModifier extends Modifier.Kept {
    public AlignModifier(Object alignment) {
        super("align", alignment);
    }
}
