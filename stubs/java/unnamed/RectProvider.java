package unnamed;

// Stand-in for a lambda giving the rectangle to bring into view (kind 12): the given provider's rectangle.
public final class RectProvider implements ZeroArgFunction {
    public final Object rect;
    public final NodeCoordinates coordinates;
    public final byte kind;

    public RectProvider(Object rect, NodeCoordinates coordinates, byte kind) {
        this.rect = rect;
        this.coordinates = coordinates;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return rect == null ? null : UiNode.call(rect);
    }
}
