package unnamed;

// Stand-in: Compose foundation's BringIntoViewSpec under a renamed name.
public interface ScrollSpec {
}
