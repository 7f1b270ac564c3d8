package unnamed;

// Stand-in for Compose's LayoutNode (R8 merged with its companion's node constructors that the inline layouts pass to createNode):
// its parent and its modifier node chain.
public class NodeParent {
    public final NodeCoordinator nodes = new NodeCoordinator();
    public NodeParent parent;
    public boolean placed;

    public NodeParent parentNode() {
        return parent;
    }

    public boolean isPlaced() {
        return placed;
    }

    public static final Producer CONSTRUCTOR = new Producer((byte) 0);
    public static final NodeFactory CREATE_NODE = new NodeFactory();
    public static final NodeFactory FACTORY = CREATE_NODE;
    public static final NodeFactory NODE_CREATOR = CREATE_NODE;
}
