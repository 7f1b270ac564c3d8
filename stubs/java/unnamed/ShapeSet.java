package unnamed;

// Stand-in for Material 3's Shapes (small, medium, large corner shapes).
public final class ShapeSet {
    public static final ShapeSet DEFAULT = new ShapeSet();
    public final RoundedShape small = new RoundedShape(8.0F);
    public final RoundedShape medium = new RoundedShape(12.0F);
    public final RoundedShape large = new RoundedShape(16.0F);
}
