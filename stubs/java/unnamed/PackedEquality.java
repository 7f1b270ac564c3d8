package unnamed;

// Stand-in for a packed value's equality (inline class equals).
public final class PackedEquality {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
