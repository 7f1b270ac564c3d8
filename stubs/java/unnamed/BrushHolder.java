package unnamed;

import java.util.List;

// Stand-in for Compose's linear gradient brush: colours, stops, end offset and tile mode (kept, not drawn).
public final class BrushHolder {
    public final List colors;
    public final List stops;
    public final long end;
    public final float tileMode;

    public BrushHolder(List colors, List stops, long end, float tileMode) {
        this.colors = colors;
        this.stops = stops;
        this.end = end;
        this.tileMode = tileMode;
    }
}
