package unnamed;

// Stand-in for Compose's LayoutWeightElement under another name (kept, not laid out).
public final class WeightModifier extends Modifier.Kept {
    public WeightModifier(float weight, boolean fill) {
        super("weight", weight, fill);
    }
}
