package unnamed;

// Stand-in for Compose modifier helpers (a static holder): the empty modifier and an offset computed by a block (kept, not run).
public final class Brushes {
    public static Modifier emptyModifier() {
        return ColorBox.INSTANCE;
    }

    public static Modifier offsetBy(Object modifier, Object offset) {
        return Modifier.kept(modifier, "offset", offset);
    }
}
