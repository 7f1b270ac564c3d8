package unnamed;

// Stand-in for Compose's CacheDrawScope: a density with the draw scope it caches for.
public final class DrawCacheScope extends Density {
    public final LayoutScope scope;

    public DrawCacheScope(float density, float fontScale, LayoutScope scope) {
        super(density, fontScale);
        this.scope = scope;
    }

    /** What the cache scope reads its layout direction from. */
    public interface LayoutScope {
        LayoutDir getLayoutDirection();
    }
}
