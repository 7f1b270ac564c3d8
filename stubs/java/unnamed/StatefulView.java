package unnamed;

// Stand-in: Compose UI's NodeCoordinator under a renamed name; nothing is measured or drawn here.
public class StatefulView {
    public NodeParent parent;
    public Releasable releasable;
    private boolean attached;

    public boolean isAttached() {
        return attached;
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }
}
