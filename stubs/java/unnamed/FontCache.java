package unnamed;

// Stand-in for Compose's font family resolver holder: the loader and the last resolved typeface.
public final class FontCache {
    public final Object loader = new FontLoader();
    public ResolvedTypefaceNode resolved;
}
