package unnamed;

// Stand-in for Material 3's LocalShapes.
public final class LocalShapes {
    public static final CompositionLocal KEY = new CompositionLocal(c -> ShapeSet.DEFAULT);
}
