package unnamed;

// Stand-in for Compose's beyond-bounds interval: start and end item index.
public final class NodeState {
    public final int start;
    public final int end;

    public NodeState(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
