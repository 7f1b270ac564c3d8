package unnamed;

import java.util.function.ToLongFunction;

// Stand-in for a Material 3 colour token: picks its colour from a colour scheme.
public final class ColorKey {
    private final ToLongFunction<ColorPalette> pick;

    public ColorKey(ToLongFunction<ColorPalette> pick) {
        this.pick = pick;
    }

    public long of(ColorPalette palette) {
        return pick.applyAsLong(palette);
    }
}
