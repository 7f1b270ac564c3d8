package unnamed;

// Stand-in for Compose's FontWeight.
public final class FontWeight {
    public static final FontWeight normal = new FontWeight(400);
    public static final FontWeight medium = new FontWeight(500);
    public static final FontWeight strong = new FontWeight(600);
    public static final FontWeight bold = new FontWeight(700);
    public final int weight;

    /**
     * Any weight is accepted here, while Compose's FontWeight throws outside 1 to 1000.
     */
    public FontWeight(int weight) {
        this.weight = weight;
    }
}
