package unnamed;

// Stand-in for Compose's semantics modifier element: its block sets semantics on the node.
public final class SemanticsModifier implements Modifier {
    public final Object block;

    public SemanticsModifier(Object block) {
        this.block = block;
    }

    @Override
    public void applyTo(UiNode node) {
        UiNode.call(block, node);
    }
}
