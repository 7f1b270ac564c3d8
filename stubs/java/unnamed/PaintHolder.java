package unnamed;

// Stand-in for Compose's AndroidPaint: holds the platform paint.
public final class PaintHolder {
    public final Object paint;

    public PaintHolder(Object paint) {
        this.paint = paint;
    }
}
