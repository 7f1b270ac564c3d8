package unnamed;

// Stand-in for androidx.collection's LongObjectMap (its empty instance) merged with Compose's empty Box layout.
public final class EmptyBox {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public EmptyBox(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /** Box(modifier) with no content. */
    public static void render(Object modifier, ComposerInterface composer, int changed) {
        composer.leaf("Box", modifier);
    }
}
