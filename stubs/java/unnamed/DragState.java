package unnamed;

// Stand-in for Compose foundation's draggable node state: the axis it drags along.
public final class DragState {
    public Orientation orientation;
}
