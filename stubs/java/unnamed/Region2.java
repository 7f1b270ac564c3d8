package unnamed;

// Stand-in for Compose's IntSize equality (R8 named so).
public final class Region2 {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
