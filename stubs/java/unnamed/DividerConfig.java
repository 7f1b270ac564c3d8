package unnamed;

// Stand-in: a divider's orientation and thickness (Compose material3) under a renamed name.
public final class DividerConfig {
    public static final Object shared = new Object();
    public final Orientation orientation;
    public final float thickness;
    /** The draggable divider's offset and orientation as its saver reads them. */
    public final ValueSource offsetState = new MutableValue(0.0F);
    public final MutableValue orientationState = new MutableValue(o12.Horizontal);

    public DividerConfig(Orientation orientation, float thickness) {
        this.orientation = orientation;
        this.thickness = thickness;
    }
}
