package unnamed;

// Stand-in: a resource a Compose node holds until release (renamed library interface).
public interface Releasable {
}
