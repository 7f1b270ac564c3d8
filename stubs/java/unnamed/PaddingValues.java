package unnamed;

// Stand-in for Compose's PaddingValues: start, top, end and bottom in dp.
public final class PaddingValues {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    /**
     * Negative sides are accepted here, whereas Compose's PaddingValues throws on a negative
     * padding.
     */
    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public float calculateStartPadding(LayoutDir direction) {
        return direction == LayoutDir.Ltr ? start : end;
    }

    public float calculateEndPadding(LayoutDir direction) {
        return direction == LayoutDir.Ltr ? end : start;
    }

    public float calculateTopPadding() {
        return top;
    }

    public float calculateBottomPadding() {
        return bottom;
    }
}
