package unnamed;

// Stand-in for Compose's intrinsic size modifiers and horizontal alignment lines (kept, not laid out).
public final class IntrinsicModifiers {
    public static final HandleAlignment ALIGN_START = new HandleAlignment("Start");
    public static final HandleAlignment ALIGN_END = new HandleAlignment("End");

    public static Modifier height(Object modifier, Object mode) {
        return Modifier.kept(modifier, "height", mode);
    }
}
