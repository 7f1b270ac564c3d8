package unnamed;

// Stand-in: Compose foundation's BringIntoViewResponderNode as the Java code names it: its
// responder (the viewport node) and the child's local rect from its bounds provider.
public final class BringIntoViewNode {
    public final TunnelSession contentNode;

    public BringIntoViewNode(TunnelSession contentNode) {
        this.contentNode = contentNode;
    }

    public static RectBounds localRectOf(BringIntoViewNode node, StatefulView child, BoundsSource source) {
        return source == null ? null : (RectBounds) source.invoke();
    }
}
