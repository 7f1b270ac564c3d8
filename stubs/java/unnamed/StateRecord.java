package unnamed;

// Stand-in for Compose's StateRecord: a state's value as of a snapshot id, chained to older records.
public abstract class StateRecord {
    public long snapshotId;
    public StateRecord next;

    protected StateRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }
}
