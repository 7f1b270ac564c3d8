package unnamed;

// Stand-in for Compose's GlobalSnapshot: the snapshot outside any nested one.
public final class GlobalSnapshot extends Snapshot {
    public GlobalSnapshot() {
        super(null);
    }
}
