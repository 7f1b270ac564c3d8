package unnamed;

// Stand-in for Compose's BringIntoViewResponder: a modifier node that scrolls a child into view (everything is on screen here).
public class BringIntoViewResponder extends Element {
    public Object bringChildIntoView(NodeCoordinates coordinates, Object rect, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
