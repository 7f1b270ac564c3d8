package unnamed;

// Stand-in: Compose foundation's default indication node (R8 name): whether its element is pressed (u), hovered (v) and focused (w); its draw is kept, not run.
public final class pb0 {
    public boolean u;
    public boolean v;
    public boolean w;
    /** How often the node asked to be drawn again. */
    public int invalidations;
}
