package unnamed;

// Stand-in for Compose's OwnerSnapshotObserver: its snapshot state observer.
public final class SnapshotObserverHolder {
    /** Observes the reads a block makes, to run the callback when they change (reads run once here). */
    public static final class Observer {
        public void observeReads(Object scope, Object onChanged, Object block) {
            UiNode.call(block);
        }
    }

    public final Observer observer = new Observer();
}
