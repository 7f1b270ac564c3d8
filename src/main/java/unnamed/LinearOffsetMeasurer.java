/*
 * Computes height constraints for text limited to a number of lines. On first use it lays out a
 * one-line and a two-line sample paragraph in the resolved style. This gives the first-line height
 * and the height each further line adds, and both are cached in fields. The height for any line
 * count then comes from linear extrapolation.
 */
package unnamed;

public final class LinearOffsetMeasurer {
    public static LinearOffsetMeasurer cache;
    public final LayoutDirection layoutDirection;
    public final TextStyle style;
    public final Density density;
    public final FontResolver fontResolver;
    public final TextStyle resolvedStyle;
    public float lineHeight;
    public float firstLineHeight;

    public LinearOffsetMeasurer(LayoutDirection layoutDirection, TextStyle textStyle, Density density, FontResolver fontResolver) {
        this.layoutDirection = layoutDirection;
        this.style = textStyle;
        this.density = density;
        this.fontResolver = fontResolver;
        this.resolvedStyle = SqlExecutor.resolve(textStyle, layoutDirection);
        // NaN marks the heights as not yet measured; the first constrainToLines call fills both.
        this.lineHeight = Float.NaN;
        this.firstLineHeight = Float.NaN;
    }

    public final long constrainToLines(int lines, long constraints) {
        float firstLineHeight = this.firstLineHeight;
        float lineHeight = this.lineHeight;
        int height;
        if (Float.isNaN(firstLineHeight) || Float.isNaN(lineHeight)) {
            // Measures one and two lines once to get the first line height and the height per extra line
            String str = Separators.singleLine;
            TextStyle textStyle = this.resolvedStyle;
            ParagraphInput input = new ParagraphInput(str, textStyle, Defaults.emptyList, Defaults.emptyList, this.fontResolver, this.density, false);
            TextParagraph oneLine = new TextParagraph(input, 1, 1, ConstraintsFactory.create(0, 0, 0, 0, 15));
            String str2 = Separators.doubleLine;
            ParagraphInput input2 = new ParagraphInput(str2, textStyle, Defaults.emptyList, Defaults.emptyList, this.fontResolver, this.density, true);
            float twoLineHeight = new TextParagraph(input2, 2, 1, ConstraintsFactory.create(0, 0, 0, 0, 15)).height;
            firstLineHeight = oneLine.height;
            // The extra-line height is the difference between the two samples; for example, 20 for
            // one line and 36 for two gives 16 per extra line.
            lineHeight = twoLineHeight - firstLineHeight;
            this.firstLineHeight = firstLineHeight;
            this.lineHeight = lineHeight;
        }
        // A single line keeps the incoming minimum height instead of the measured one.
        if (lines == 1) {
            height = ConstraintBits.minHeight(constraints);
        } else {
            // With the numbers above, 3 lines give round(16 * 2 + 20) = 52, which is then kept
            // between 0 and the maximum height.
            int round = Math.round((lineHeight * (lines - 1)) + firstLineHeight);
            if (round < 0) {
                round = 0;
            }
            int maxHeight = ConstraintBits.maxHeight(constraints);
            height = round > maxHeight ? maxHeight : round;
        }
        // The width bounds and the maximum height pass through unchanged, and the computed height
        // goes in the slot between them.
        return ConstraintsFactory.of(ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints), height, ConstraintBits.maxHeight(constraints));
    }
}
