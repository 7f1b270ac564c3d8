package unnamed;

// Stand-in for Compose's LazyListMeasuredItem: an item's index, sizes and placed offset.
public final class LazyMeasuredItem {
    public final int index;
    public final int size;
    public final int crossAxisSize;
    public final int spacing;
    public int mainAxisLayoutSize;
    public boolean nonScrollable;
    private int offset;

    public LazyMeasuredItem(int index, int size, int crossAxisSize, int spacing) {
        this.index = index;
        this.size = size;
        this.crossAxisSize = crossAxisSize;
        this.spacing = spacing;
    }

    public int mainAxisSizeWithSpacings() {
        return size + spacing;
    }

    public void position(int mainAxisOffset, int layoutWidth, int layoutHeight) {
        offset = mainAxisOffset;
        mainAxisLayoutSize = layoutHeight;
    }

    /** The placed offset (x in the high half, y in the low half; a column only moves y). */
    public long getOffset(int placeableIndex) {
        return offset & 0xffffffffL;
    }
}
