package unnamed;

// Stand-in for Compose's Stroke draw style (kept with the draw operation, not drawn). Bits of
// defaults mark arguments left at Compose's defaults: 2 miter (4), 4 cap (butt), 8 join (miter).
public final class Stroke {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public Stroke(float width, float miter, int cap, int join, int defaults) {
        this.width = width;
        this.miter = (defaults & 2) != 0 ? 4.0f : miter;
        this.cap = (defaults & 4) != 0 ? 0 : cap;
        this.join = (defaults & 8) != 0 ? 0 : join;
    }
}
