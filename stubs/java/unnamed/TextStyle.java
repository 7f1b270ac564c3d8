package unnamed;

// Stand-in for Compose's TextStyle: colour, size, weight and spacing (kept, nothing is laid out).
public class TextStyle {
    public final SpanStyle spanStyle;
    public final long lineHeight;

    public TextStyle(long color, long fontSize, FontWeight fontWeight, long letterSpacing, long lineHeight) {
        this.spanStyle = new SpanStyle(color, fontSize, fontWeight, letterSpacing);
        this.lineHeight = lineHeight;
    }

    /** The style with the given fields replaced; a bit set in defaults keeps that field (0L and null mean unspecified). */
    public static TextStyle copy(Object style, long color, long fontSize, Object fontWeight, Object fontStyle, long letterSpacing,
            long lineHeight, Object textAlign, int defaults) {
        SpanStyle s = ((TextStyle) style).spanStyle;
        return new TextStyle((defaults & 1) != 0 || color == 0L ? s.color : color,
                (defaults & 2) != 0 || fontSize == 0L ? s.fontSize : fontSize,
                (defaults & 4) != 0 || fontWeight == null ? s.fontWeight : (FontWeight) fontWeight,
                (defaults & 0x80) != 0 || letterSpacing == 0L ? s.letterSpacing : letterSpacing,
                lineHeight == 0L ? ((TextStyle) style).lineHeight : lineHeight);
    }
}
