package unnamed;

// Stand-in for Compose's Canvas interface under a second renamed name (the one AndroidCanvas implements): its drawing calls.
public interface DrawingOps extends ComposeCanvas {
    void saveLayer(Event2 bounds, PaintHolder paint);

    void translate(float dx, float dy);

    void scale(float sx, float sy);

    void rotate(float degrees);

    void concatMatrix(float[] matrix);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void clipPath(PathWrapper path);

    void drawLine(long p1, long p2, PaintHolder paint);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHolder paint);

    void drawRect(float left, float top, float right, float bottom, PaintHolder paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintHolder paint);

    void drawCircle(float radius, long center, PaintHolder paint);

    /**
     * Takes no top-left offset, unlike Compose's Canvas.drawImage, which also takes one.
     */
    void drawImage(ImageSource image, PaintHolder paint);

    /**
     * Takes no destination offset, unlike Compose's Canvas.drawImageRect.
     */
    void drawImageRect(ImageSource image, long srcOffset, long srcSize, long dstSize, PaintHolder paint);

    void drawPath(PathWrapper path, PaintHolder paint);

    void disableZ();

    void enableZ();
}
