package unnamed;

// Stand-in for Compose's Modifier as materialize gives it (a plain element chain here).
public final class UiModifier implements Modifier {
    public final Modifier modifier;

    public UiModifier(Modifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public void applyTo(UiNode node) {
        modifier.applyTo(node);
    }
}
