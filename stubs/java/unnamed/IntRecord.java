package unnamed;

// Stand-in for Compose's SnapshotMutableIntStateImpl.IntStateStateRecord: an int value as of a snapshot.
public final class IntRecord extends StateRecord {
    public int value;

    public IntRecord(int value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }
}
