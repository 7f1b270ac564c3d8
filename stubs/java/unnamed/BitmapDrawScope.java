package unnamed;

// Stand-in for Compose's CanvasDrawScope: a draw scope over its draw params.
public final class BitmapDrawScope extends DrawContext {
    public final DrawState drawParams = new DrawState();

    public BitmapDrawScope() {
        super(1.0F);
    }

    public long getSize() {
        return drawParams.size;
    }
}
