package unnamed;

// The app's text styles as some screen code types them (see ThemeText).
public class TypeScale extends ThemeText {
}
