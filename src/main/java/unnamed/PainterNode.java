/*
 * Draws a node's background, as a solid color, a brush, or both, filling the node's shape, and
 * then draws the node's content on top. Rectangles take a fast path with plain rect fills. Other
 * shapes need an outline, which is cached together with the size, layout direction and shape it
 * was made for, and rebuilt through an observed callback when any of these changes. onReset clears
 * that cache and invalidates the node, and applySemantics publishes the shape.
 */
package unnamed;

public final class PainterNode extends NodeKey implements DrawNode, ObserverNode, SemanticsNode {
    public NodeShape lastShape;
    public Outline pendingOutline;
    /**
     * A color equal to Colors.unspecified means no solid fill is drawn.
     */
    public long color;
    public FillBrush brush;
    public float alpha;
    public NodeShape shape;
    /**
     * lastSize, lastLayoutDirection and lastShape are the cache key for lastOutline.
     */
    public long lastSize;
    public LayoutDirection lastLayoutDirection;
    public Outline lastOutline;

    @Override
    public final void onReset() {
        // Clearing the key fields forces the next non-rectangle draw to rebuild the outline.
        this.lastSize = 9205357640488583168L;
        this.lastLayoutDirection = null;
        this.lastOutline = null;
        this.lastShape = null;
        NodeOps.invalidate(this);
    }

    @Override
    public final boolean mergesDescendants() {
        return false;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        SemanticsProperties.setShape(receiver, this.shape);
    }

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        DrawContext context = contentDrawScope.canvasScope;
        // This is an identity check against the shared rectangle shape, so any other rectangle
        // instance takes the outline path.
        if (this.shape == Shapes.rectangle) {
            if (!ColorValue.areEqual(this.color, Colors.unspecified)) {
                DrawContext.fillRect(contentDrawScope, this.color, 0L, 0L, 0.0f, 0, 126);
            }
            FillBrush brush = this.brush;
            if (brush != null) {
                DrawContext.fillRectWithBrush(contentDrawScope, brush, 0L, 0L, this.alpha, null, 118);
            }
        } else {
            Outline outline;
            // The outline is reused while size, layout direction and shape stay the same
            if (PackedSize.areEqual(context.size(), this.lastSize) && contentDrawScope.getLayoutDirection() == this.lastLayoutDirection && Equality.areEqual(this.lastShape, this.shape)) {
                outline = this.lastOutline;
                // getClass acts as a null check, so a cache hit without a stored outline throws
                // NullPointerException.
                outline.getClass();
            } else {
                // The observed callback stores the new outline in pendingOutline
                NodeOps.observe(this, new Disposed(this, contentDrawScope, (byte) 7));
                outline = this.pendingOutline;
                // Clearing pendingOutline means the next rebuild starts from null.
                this.pendingOutline = null;
            }
            this.lastOutline = outline;
            this.lastSize = context.size();
            this.lastLayoutDirection = contentDrawScope.getLayoutDirection();
            this.lastShape = this.shape;
            // The same null check covers a freshly observed outline.
            outline.getClass();
            if (!ColorValue.areEqual(this.color, Colors.unspecified)) {
                CancellableContinuations.drawOutline(contentDrawScope, outline, this.color);
            }
            FillBrush brush = this.brush;
            if (brush != null) {
                float alpha = this.alpha;
                boolean isRect = outline instanceof RectOutline;
                FillStyle fill = FillStyle.instance;
                if (isRect) {
                    Event2 rect = ((RectOutline) outline).rect;
                    float left = rect.left;
                    float top = rect.top;
                    long packedLeft = Float.floatToRawIntBits(left);
                    // Packs left into the high 32 bits and top into the low 32 bits of one long to
                    // form the draw offset.
                    contentDrawScope.drawRect(brush, 0xffffffffL & Float.floatToRawIntBits(top) | packedLeft << 32, CancellableContinuations.sizeOf(rect), alpha, fill, 3);
                } else {
                    DrawPath path;
                    if (outline instanceof RoundedOutline) {
                        RoundedOutline rounded = (RoundedOutline) outline;
                        path = rounded.path;
                        // Without a prebuilt path, the rounded shape is drawn directly as a round
                        // rect, using the float in the high 32 bits of the packed radius for both
                        // halves of the drawn corner radius.
                        if (path == null) {
                            RoundedRect roundRect = rounded.roundRect;
                            float top = roundRect.top;
                            float left = roundRect.left;
                            float radius = Float.intBitsToFloat((int) (roundRect.radius >> 32));
                            long topLeft = (long) Float.floatToRawIntBits(left) << 32
                                    | Float.floatToRawIntBits(top) & 0xffffffffL;
                            // The size is right minus left by bottom minus top, packed the same
                            // way as the offset.
                            float width = roundRect.right - left;
                            float height = roundRect.bottom - top;
                            contentDrawScope.drawRoundRect(brush, topLeft,
                                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(radius) << 32
                                    | Float.floatToRawIntBits(radius) & 0xffffffffL, alpha, fill);
                        } else {
                            contentDrawScope.drawPath(path, brush, alpha, fill, 3);
                        }
                    } else {
                        if (!(outline instanceof PathOutline)) {
                            // An outline that is not a rect, rounded or path outline reports an
                            // unexpected type and returns before the content is drawn.
                            Check2.unexpectedType();
                            return;
                        }
                        path = ((PathOutline) outline).path;
                        contentDrawScope.drawPath(path, brush, alpha, fill, 3);
                    }
                }
            }
        }
        // Content is drawn after the background so that it appears on top.
        contentDrawScope.drawContent();
    }
}
