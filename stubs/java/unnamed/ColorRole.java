package unnamed;

// Stand-in for a Material 3 colour role token.
public final class ColorRole {
    public static final ColorRole OnSurfaceVariant = new ColorRole(new ColorKey(p -> p.onSurfaceVariant));
    public final ColorKey key;

    public ColorRole(ColorKey key) {
        this.key = key;
    }
}
