package unnamed;

// Stand-in: a pointer event with its position and payload (Compose foundation gestures) under a
// renamed name.
public final class PositionEvent {
    public final Object position;
    public final Object payload;

    public PositionEvent(Object position, Object payload) {
        this.position = position;
        this.payload = payload;
    }
}
