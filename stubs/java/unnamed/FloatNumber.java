package unnamed;

// Stand-in for Compose's LayoutWeightElement (Modifier.weight in a row or column): kept, not run.
public final class FloatNumber extends Modifier.Kept {
    public final float weight;
    public final boolean fill;

    public FloatNumber(float weight, boolean fill) {
        super("weight", weight, fill);
        this.weight = weight;
        this.fill = fill;
    }
}
