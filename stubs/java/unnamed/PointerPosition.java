package unnamed;

// Stand-in: Compose's pointer Offset as the gesture code passes it, under a renamed name.
public final class PointerPosition {
    public final float x;
    public final float y;

    public PointerPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
