package unnamed;

// Stand-in for Compose's SnapshotKt: one global snapshot, so a state's first record is its current and writable record; writes notify nothing here.
public final class Snapshots {
    public static final Object lock = new Object();
    private static final GlobalSnapshot GLOBAL = new GlobalSnapshot();

    public static Snapshot currentSnapshot() {
        return GLOBAL;
    }

    public static StateRecord readable(StateRecord record, Object state) {
        return record;
    }

    public static StateRecord currentRecord(StateRecord record) {
        return record;
    }

    public static StateRecord writableRecord(StateRecord first, Object state, Snapshot snapshot, StateRecord current) {
        return current;
    }

    public static void notifyWrite(Snapshot snapshot, Object state) {
    }
}
