package unnamed;

// Stand-in: Compose UI's NodeCoordinator under a renamed name; nothing is measured or drawn here.
public class StatefulView {
    public NodeParent parent;
    /** What a layer's draw records: its layout node, the canvas and parent layer it draws into, whether drawing was skipped. */
    public static final CommitCallback ON_COMMIT = new CommitCallback();
    public NodeParent layoutNode;
    public DrawingCanvas drawCanvas;
    public DrawingLayer drawParentLayer;
    public boolean layerDrawingSkipped;
    public Releasable releasable;
    private boolean attached;

    public boolean isAttached() {
        return attached;
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    /** The shared layer scope a layer block fills in, and what the coordinator last recorded from it. */
    public static final ProgressView sharedLayerScope = new ProgressView();
    public ProgressView.Shape lastShape;
    public boolean lastClip;
    public RectBounds lastOutlineBounds;
    public RectBounds lastBounds;
    public boolean layerApplied;
    public Owner owner = () -> { };

    // The node's owner: asked to redraw the layer (nothing is drawn here).
    public interface Owner {
        void invalidateLayer();
    }
}
