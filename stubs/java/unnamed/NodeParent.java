package unnamed;

// Stand-in for Compose's ComposeUiNode companion: the layout node constructors the inline layouts pass to createNode.
public final class NodeParent {
    public static final Producer CONSTRUCTOR = new Producer((byte) 0);
    public static final NodeFactory CREATE_NODE = new NodeFactory();
    public static final NodeFactory FACTORY = CREATE_NODE;
    public static final NodeFactory NODE_CREATOR = CREATE_NODE;
}
