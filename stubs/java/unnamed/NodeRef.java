package unnamed;

// Stand-in: a reference to a Compose node (renamed).
public final class NodeRef {
    public final Object node;

    public NodeRef(Object node) {
        this.node = node;
    }
}
