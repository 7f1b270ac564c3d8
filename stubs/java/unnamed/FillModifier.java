package unnamed;

// Stand-in for Compose's FillElement (fillMaxWidth/Height/Size by a fraction): kept, not run.
public final class FillModifier extends Modifier.Kept {
    public FillModifier(String direction, float fraction) {
        super(direction, fraction);
    }
}
