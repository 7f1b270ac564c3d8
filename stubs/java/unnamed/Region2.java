package unnamed;

// Stand-in for Compose's IntSize equality (R8 named so).
public final class Region2 {
    public final long packedValue;

    public Region2(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
