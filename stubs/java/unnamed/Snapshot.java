package unnamed;

// Stand-in for Compose's Snapshot as the lazy measure handles it: the read observer of the current snapshot.
public class Snapshot {
    public final DispatchFunction readObserver;

    public Snapshot(DispatchFunction readObserver) {
        this.readObserver = readObserver;
    }

    /** Every snapshot here is the global one. */
    public long getId() {
        return 1L;
    }

    public DispatchFunction getReadObserver() {
        return readObserver;
    }
}
