package unnamed;

// Stand-in for Compose's size modifiers (a static holder): kept, not run.
public final class Converter2 {
    public static final FillModifier fillMaxWidth = new FillModifier("fillMaxWidth", 1.0F);

    public static Modifier size(Object modifier, float size) {
        return Modifier.kept(modifier, "size", size);
    }

    public static Modifier fillMaxSize(Object modifier, float fraction) {
        return Modifier.kept(modifier, "fillMaxSize", fraction);
    }

    public static Modifier width(Object modifier, float width) {
        return Modifier.kept(modifier, "width", width);
    }

    public static Modifier height(Object modifier, float height) {
        return Modifier.kept(modifier, "height", height);
    }

    /**
     * Compose's widthIn takes both a min and a max; only one bound, named max, is recorded here.
     */
    public static Modifier widthIn(Object modifier, float max) {
        return Modifier.kept(modifier, "widthIn", max);
    }
}
