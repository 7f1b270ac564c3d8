package unnamed;

// Stand-in: kotlin's outlined require/check throws under a renamed holder.
public final class Assertions {
    private Assertions() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
