package unnamed;

// The app's Material typography (the theme composable gives it to Material components), under the names the screen code reads.
public final class Typography {
    public static final Typography DEFAULT = new Typography();

    public final TextStyle bodyLarge = ThemeText.style(16, FontWeight.normal);
    public final TextStyle bodyMedium = ThemeText.style(14, FontWeight.normal);
    public final TextStyle titleMedium = ThemeText.style(16, FontWeight.medium);
    public final TextStyle bodyText = bodyMedium;
    public final TextStyle smallText = ThemeText.style(12, FontWeight.normal);
    public final TextStyle titleStyle = ThemeText.style(18, FontWeight.strong);
    public final TextStyle labelStyle = ThemeText.style(12, FontWeight.medium);
    public final TextStyle captionStyle = ThemeText.style(12, FontWeight.normal);
    public final TextStyle bodyStyle = bodyMedium;
}
