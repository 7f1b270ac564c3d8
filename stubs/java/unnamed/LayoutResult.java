package unnamed;

// Stand-in for Compose's MeasureResult: the size and the placement block.
public final class LayoutResult {
    public final int width;
    public final int height;
    public final Object placementBlock;

    public LayoutResult(int width, int height, Object placementBlock) {
        this.width = width;
        this.height = height;
        this.placementBlock = placementBlock;
    }
}
