package unnamed;

// Stand-in for Compose's Owner (AndroidComposeView): its snapshot observer.
public final class OwnerView {
    private final SnapshotObserverHolder snapshotObserver = new SnapshotObserverHolder();

    public SnapshotObserverHolder getSnapshotObserver() {
        return snapshotObserver;
    }
}
