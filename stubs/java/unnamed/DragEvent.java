package unnamed;

// Stand-in for Compose foundation's drag delta event: the delta (a packed Offset) and whether the axis is reversed.
public final class DragEvent {
    public long delta;
    public boolean reversed;
}
