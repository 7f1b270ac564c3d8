package unnamed;

// Stand-in for Compose's NodeChain of a layout: its first and last modifier nodes.
public final class NodeCoordinator {
    public final Element head = new Element();
    public Element tail = head;
}
