/*
 * Places three measured items in a row of fixed height: the first at the left edge, the third
 * flush right, and the second between them. Each item is centred vertically within spacing, which
 * serves as the row height. The middle item's x is clamped so that it neither overlaps the first
 * item nor runs into the third.
 */
package unnamed;

public final class LayoutPlacer implements DispatchFunction {
    public final DensityScope arrangement;

    public final MeasuredItem first;

    public final MeasuredItem second;

    public final int spacing;

    public final MeasuredItem third;

    public final long width;

    @Override
    public final Object convert(Object obj) {
        MeasuredItem trailing;
        DataHolder p = (DataHolder) obj;
        MeasuredItem leading = this.first;
        int i = leading.height;
        int i2 = this.spacing;
        // Vertical centring: with spacing 56 and height 24, the item sits at y 16.
        int i3 = (i2 - i) / 2;
        DataHolder.place(p, leading, 0, i3);
        float f = Spacing.minPadding;
        // The left bound for the middle item is the larger of the minimum padding in pixels and
        // the first item's width, e.g. max(16, 48) = 48.
        int iMax = Math.max(this.arrangement.roundToPx(f), leading.width);
        MeasuredItem last = this.third;
        int i4 = last.width;
        int i5 = this.second.width;
        long jH = this.width;
        // keep the middle item clear of the leading and trailing items
        int iRound = Math.round((1.0f + (-1.0f)) * ((PackedConstraints.maxWidth(jH) - i5) / 2.0f));
        if (iRound < iMax) {
            trailing = last;
            iRound = iRound + (iMax - iRound);
        } else {
            trailing = last;
            // If the middle item's right edge passes the third item's left edge, it is shifted
            // left by the overlap. For example, with maxWidth 400, a third item 48 wide and a
            // middle item 120 wide at x 300, 420 > 352, so x becomes 232.
            if (this.second.width + iRound > (PackedConstraints.maxWidth(jH) - i4)) {
                iRound += (PackedConstraints.maxWidth(jH) - i4) - (this.second.width + iRound);
            }
        }
        MeasuredItem middle = this.second;
        int i6 = (i2 - middle.height) / 2;
        DataHolder.place(p, middle, iRound, i6);
        MeasuredItem r1 = trailing;
        int i7 = (i2 - r1.height) / 2;
        // The item is right-aligned: its x is the maximum width minus its own width.
        DataHolder.place(p, r1, PackedConstraints.maxWidth(jH) - r1.width, i7);
        return UnitResult.INSTANCE;
    }

    public LayoutPlacer(MeasuredItem first, int spacing, MeasuredItem second, MeasuredItem third, long width, DensityScope arrangement, TopBarMeasurer measurer, int i2, int i3) {
        this.first = first;
        this.spacing = spacing;
        this.second = second;
        this.third = third;
        this.width = width;
        this.arrangement = arrangement;
    }
}
