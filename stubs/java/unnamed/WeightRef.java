package unnamed;

// Stand-in for Compose's FontWeight as the span code types it.
public final class WeightRef {
    public static final WeightRef NORMAL = new WeightRef(400);
    public static final WeightRef BOLD = new WeightRef(700);
    public final int weight;

    public WeightRef(int weight) {
        this.weight = weight;
    }
}
