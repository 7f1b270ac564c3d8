package unnamed;

// The app's own text styles (provided through LocalTheme); the theme object is seen as ThemeText, TypeScale or ThemeHolder.
public class ThemeText {
    public static final ThemeText DEFAULT = new ThemeHolder(null);

    public final TypeStyle bodyText = style(14, FontWeight.normal);
    public final TypeStyle bodyStyle = bodyText;
    public final TypeStyle bodySmall = style(12, FontWeight.normal);
    public final TypeStyle captionText = style(12, FontWeight.normal);
    public final TypeStyle labelText = style(11, FontWeight.medium);
    public final TypeStyle titleStyle = style(18, FontWeight.strong);
    public final TypeStyle amountStyle = style(22, FontWeight.strong);
    public final TypeStyle valueStyle = style(14, FontWeight.medium);
    public final TypeStyle noteStyle = style(12, FontWeight.normal);

    static TypeStyle style(int sp, FontWeight weight) {
        return new TypeStyle(0L, TextUnit.pack(sp, TextUnit.SP), weight, 0L, 0L);
    }
}
