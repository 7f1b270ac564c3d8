package unnamed;

// Stand-in: a renamed library state that may carry a version.
public interface SyncState {
}
