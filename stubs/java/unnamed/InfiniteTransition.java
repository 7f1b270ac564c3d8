package unnamed;

// Stand-in for Compose's InfiniteTransition: without a frame-driven transition, each animated value holds its initial value.
public final class InfiniteTransition {
    public final String label;

    public InfiniteTransition(String label) {
        this.label = label;
    }
}
