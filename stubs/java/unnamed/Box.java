package unnamed;

// Stand-in for Compose's Arrangement.spacedBy: a gap between children, with an alignment (kept, not run).
public final class Box extends Alignment {
    public final float space;
    public final boolean rtlMirror;
    public final Object alignment;

    public Box(float space, boolean rtlMirror, Object alignment) {
        super("spacedBy(" + space + ")");
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }
}
