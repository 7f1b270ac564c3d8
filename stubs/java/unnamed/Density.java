package unnamed;

// Stand-in for Compose's Density: dp, sp and px conversions of the host's display.
public class Density {
    public final float density;
    public final float fontScale;

    public Density(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    /** A dp size as sp (a TextUnit), so text keeps its size whatever the font scale. */
    public long dpToSp(float dp) {
        return TextUnit.pack(dp / fontScale, TextUnit.SP);
    }
}
