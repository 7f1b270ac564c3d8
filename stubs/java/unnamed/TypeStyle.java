package unnamed;

// Stand-in for Compose's TextStyle as some screen code types it.
public class TypeStyle extends TextStyle {
    public TypeStyle(long color, long fontSize, FontWeight fontWeight, long letterSpacing, long lineHeight) {
        super(color, fontSize, fontWeight, letterSpacing, lineHeight);
    }
}
