package unnamed;

// Stand-in for Compose foundation's drag scope: takes a drag's delta (a packed Offset) from a source.
public interface Dragger {
    void dispatch(int source, long delta);
}
