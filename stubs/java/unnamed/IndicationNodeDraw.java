package unnamed;

// Stand-in: an indication node's invalidateDraw (Compose ui's DrawModifierNode.invalidateDraw;
// the node is a stand-in here, so the real one does not apply): it counts the node's requests to
// be drawn again.
public final class IndicationNodeDraw {
    private IndicationNodeDraw() {
    }

    /** invalidateDraw of an indication node. */
    public static void invalidateDraw(DefaultDebugIndicationInstance node) {
        node.invalidations++;
    }
}
