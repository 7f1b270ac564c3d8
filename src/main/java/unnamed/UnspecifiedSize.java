/*
 * Singleton that reports no brush, ColorValue.UNSPECIFIED as its size and NaN as its aspect ratio.
 * NaN never equals itself, so only an isNaN check detects it.
 */
package unnamed;

public final class UnspecifiedSize implements IntrinsicSize {
    public static final UnspecifiedSize INSTANCE = new UnspecifiedSize();

    @Override
    public final BrushStyle getBrush() {
        return null;
    }

    @Override
    public final long getIntrinsicSize() {
        return ColorValue.UNSPECIFIED;
    }

    @Override
    public final float getAspectRatio() {
        return Float.NaN;
    }
}
