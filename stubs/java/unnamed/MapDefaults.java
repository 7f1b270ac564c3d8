package unnamed;

// Stand-in: androidx.collection's empty scatter-map groups under a renamed holder.
public final class MapDefaults {
    public static final long[] emptyGroups = new long[] {0x8080808080808080L, -1L};

    private MapDefaults() {
    }
}
