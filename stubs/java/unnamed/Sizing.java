/*
 * Each method hands its modifier and arguments to Modifier.kept under the Compose modifier's name.
 */
package unnamed;

// Stand-in for Compose's size modifiers under another holder name (kept, not laid out).
public final class Sizing {
    public static final FillModifier FILL_WIDTH = new FillModifier("fillMaxWidth", 1.0F);
    public static final FillModifier FILL_HEIGHT = new FillModifier("fillMaxHeight", 1.0F);

    public static Modifier size(Object modifier, float width, float height) {
        return Modifier.kept(modifier, "size", width, height);
    }

    public static Modifier fillMaxWidth(Object modifier, float fraction) {
        return Modifier.kept(modifier, "fillMaxWidth", fraction);
    }

    public static Modifier heightIn(Object modifier, float min, float max) {
        return Modifier.kept(modifier, "heightIn", min, max);
    }

    public static Modifier width(Object modifier, float width) {
        return Modifier.kept(modifier, "width", width);
    }
}
