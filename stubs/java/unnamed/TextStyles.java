package unnamed;

// Stand-in for the app's fixed text styles (a static holder): the session timer.
public final class TextStyles {
    public static final TextStyle timer = new TextStyle(0L, TextUnit.pack(28.0F, TextUnit.SP), FontWeight.medium, 0L, 0L);
}
