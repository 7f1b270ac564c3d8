package unnamed;

// Stand-in: a renamed library state with its version.
public final class VersionedSyncState implements SyncState {
    public final int version;

    public VersionedSyncState(int version) {
        this.version = version;
    }
}
