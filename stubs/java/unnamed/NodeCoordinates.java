package unnamed;

// Stand-in for Compose's LayoutCoordinates: where a node would be (nothing is laid out, so it is the origin).
public class NodeCoordinates {
    public long positionInRoot() {
        return 0L;
    }
}
