package unnamed;

// Stand-in: the decode target of an image load (Coil) under a renamed name; Compose's lazy key-index map R8 named alike merged in.
public final class ByteSink {
    public final TargetSize size;
    public final Loader loader;

    public ByteSink(TargetSize size, Loader loader) {
        this.size = size;
        this.loader = loader;
    }

    /** The lazy list's key-to-index map (Compose's LazyLayoutKeyIndexMap, R8 named alike): item keys to their indices. */
    public final java.util.Map<Object, Integer> indices = new java.util.HashMap<>();

    public int getIndex(Object key) {
        Integer index = indices.get(key);
        return index != null ? index : -1;
    }
}
