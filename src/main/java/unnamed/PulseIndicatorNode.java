/*
 * Draws the node's content, then a black overlay over the full draw size that depends on three
 * interaction flags: 30% alpha when pressed, otherwise 10% when hovered or focused. On attach it
 * launches a collector coroutine in the node's scope.
 */
package unnamed;

/**
 * Draws a translucent overlay while pressed, and a lighter one while hovered or focused.
 */
public final class PulseIndicatorNode extends Element implements PulseObserver {
    public final InteractionSource interactions;
    public boolean pressed;
    public boolean hovered;
    public boolean focused;

    @Override
    public final void onAttached() {
        CoroutineLauncher.launch(getCoroutineScope(), null, null, new InteractionCollector(this, null, (byte) 3), 3);
    }

    public PulseIndicatorNode(InteractionSource interactionSource) {
        this.interactions = interactionSource;
    }

    @Override
    public final void drawIndicator(DrawScope drawScope) {
        // Content is drawn first so the overlay sits on top of it. Pressed takes priority over
        // hover and focus.
        drawScope.drawContent();
        DrawContext drawContext = drawScope.drawContext;
        if (this.pressed) {
            DrawContext.drawRect(drawScope, ColorValue.withAlpha(0.3f, ColorValue.BLACK), 0L, drawContext.getSize(), 0.0f, 0, 122);
        } else if (this.hovered || this.focused) {
            DrawContext.drawRect(drawScope, ColorValue.withAlpha(0.1f, ColorValue.BLACK), 0L, drawContext.getSize(), 0.0f, 0, 122);
        }
    }
}
