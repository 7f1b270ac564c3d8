package unnamed;

// Stand-in for Compose's border modifier element: width, brush and shape (kept, not drawn).
public final class BorderModifier extends Modifier.Kept {
    public BorderModifier(float width, SolidBrush brush, Object shape) {
        super("border", width, brush, shape);
    }
}
