package unnamed;

// Stand-in for Compose's Composer.Empty under a third type name.
public interface EmptySentinel {
}
