package unnamed;

// Stand-in for Compose's clip modifier element (kept, not drawn).
public final class ClipElement extends Modifier.Kept {
    public ClipElement(Object shape) {
        super("clip", shape);
    }
}
