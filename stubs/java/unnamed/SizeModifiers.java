package unnamed;

// Stand-in for Compose's size modifiers (a static holder): kept, not run.
public final class SizeModifiers {
    public static final FillModifier FILL_MAX_WIDTH = Converter2.fillMaxWidth;

    public static Modifier heightIn(Object modifier, float min, float max) {
        return Modifier.kept(modifier, "heightIn", min, max);
    }
}
