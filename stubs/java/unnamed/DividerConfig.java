package unnamed;

// Stand-in: a divider's orientation and thickness (Compose material3) under a renamed name.
public final class DividerConfig {
    public static final Object shared = new Object();
    public final Orientation orientation;
    public final float thickness;

    public DividerConfig(Orientation orientation, float thickness) {
        this.orientation = orientation;
        this.thickness = thickness;
    }
}
