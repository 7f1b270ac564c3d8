package unnamed;

// Stand-in for Compose's typeface dirty tracker: remembers a resolve result (and the one before it); its value is the typeface.
public final class ResolvedTypefaceNode {
    public final TypefaceResult result;
    public final ResolvedTypefaceNode previous;
    public final Object value;

    public ResolvedTypefaceNode(TypefaceResult result, ResolvedTypefaceNode previous) {
        this.result = result;
        this.previous = previous;
        this.value = result.value;
    }
}
