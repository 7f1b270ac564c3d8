package unnamed;

// Stand-in for Compose's Arrangement.spacedBy(space, alignment): children a fixed gap apart (kept, not laid out).
public final class SpacedArrangement extends VerticalArrangement {
    public final boolean rtlMirror;
    public final Object alignment;

    public SpacedArrangement(float space, boolean rtlMirror, Object alignment) {
        super("spacedBy(" + space + ")", space);
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }
}
