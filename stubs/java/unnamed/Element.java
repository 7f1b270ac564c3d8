package unnamed;

// Stand-in for Compose's Modifier.Node: a node of a layout's modifier chain (kind bits, neighbours, attach state).
public class Element implements ClosableStream {
    /** The node this one delegates for (itself when not delegated). */
    public Element node = this;
    public Element parent;
    public Element child;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean attached;
}
