package unnamed;

import java.util.function.ToLongFunction;

// Stand-in for a Material 3 colour token: picks its colour from a colour scheme.
public final class ColorKey {
    private final ToLongFunction<AppColors> pick;

    public ColorKey(ToLongFunction<AppColors> pick) {
        this.pick = pick;
    }

    public long of(AppColors palette) {
        return pick.applyAsLong(palette);
    }
}
