package unnamed;

// Stand-in for Compose's DrawParams: density, layout direction, canvas and size a draw scope draws with.
public final class DrawState {
    public Density density = new Density(1.0F, 1.0F);
    public LayoutDir layoutDirection = LayoutDir.Ltr;
    public ComposeCanvas canvas;
    public long size;
}
