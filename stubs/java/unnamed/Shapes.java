package unnamed;

// Stand-in for Compose shapes (a static holder): kept for clipping, not drawn.
public final class Shapes {
    public static final Alignment CIRCLE = new Alignment("CircleShape");
}
