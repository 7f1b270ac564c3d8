package unnamed;

// Stand-in: Compose foundation's ScrollScope under a renamed name.
public interface ScrollingScope {
}
