package unnamed;

// Stand-in for Compose's span style font parts: family, weight, style and synthesis (null for unset).
public final class SpanInfo {
    public final FontFamilyRef family;
    public final WeightRef weight;
    public final StyleRef style;
    public final WidthRef synthesis;

    public SpanInfo(FontFamilyRef family, WeightRef weight, StyleRef style, WidthRef synthesis) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
    }
}
