package unnamed;

// Stand-in: Compose's packed IntSize equality under a renamed holder.
public final class PackedInts {
    private PackedInts() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
