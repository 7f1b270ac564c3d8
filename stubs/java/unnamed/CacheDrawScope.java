package unnamed;

// Stand-in for Compose's CacheDrawScope: the draw parameters it caches for and the draw block it
// keeps (kept, not run: nothing is drawn).
public class CacheDrawScope extends Density {
    public final Params cacheParams;
    public Object drawBlock;

    public CacheDrawScope(float density, float fontScale, Params cacheParams) {
        super(density, fontScale);
        this.cacheParams = cacheParams;
    }

    public Object onDrawBehind(Object block) {
        drawBlock = block;
        return block;
    }

    /** What the cache is built for: the size (a packed Size) and layout direction. */
    public interface Params {
        long getSize();

        Object getLayoutDirection();
    }
}
