package unnamed;

// Stand-in for Compose's RoundedCornerShape (kept for clipping and borders, not drawn).
public final class RoundedShape extends Alignment {
    public final float radius;

    public RoundedShape(float radius) {
        super("RoundedCornerShape(" + radius + ")");
        this.radius = radius;
    }
}
