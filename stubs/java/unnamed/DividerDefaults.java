package unnamed;

// Stand-in for Material 3's DividerDefaults.
public final class DividerDefaults {
    public static final float THICKNESS = 1.0F;
}
