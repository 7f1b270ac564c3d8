package unnamed;

// Stand-in: Compose foundation's BringIntoViewResponderNode under a renamed name: the node whose
// responder is the viewport.
public final class ScrollHost {
    public final ViewportNode viewportNode;

    public ScrollHost(ViewportNode viewportNode) {
        this.viewportNode = viewportNode;
    }
}
