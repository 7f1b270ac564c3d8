package unnamed;

// Stand-in for Compose's LayoutNode (R8 merged with its companion's node constructors that the inline layouts pass to createNode):
// its parent and its modifier node chain.
public class NodeParent {
    public final NodeCoordinator nodes = new NodeCoordinator();
    public NodeParent parent;
    /** Its inner coordinator (the focus pass reads its node kinds). */
    public final zw1 coordinator = new zw1();

    public NodeParent getParent() {
        return parent;
    }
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

    /** Merged in (the snapshot observer's node callbacks): whether the node is attached, and its layout requests, which nothing acts on here. */
    public boolean alive = true;

    public boolean isAlive() {
        return alive;
    }

    public static void update(NodeParent node, boolean force, int defaults) {
    }

    public static void refresh(NodeParent node, boolean force, int defaults) {
    }

    public void stop() {
        alive = false;
    }

    public void setActive(boolean active) {
    }

    public void setVisible(boolean visible) {
    }

    public void handleError(Throwable error) {
        throw new IllegalStateException(error);
    }
}
