package unnamed;

// Stand-in: kotlin's require() failure (IllegalArgumentException) with its message built from parts, under a renamed holder.
public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** The message is prefix, name, suffix. */
    public static void failWithName(String name, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + name + suffix);
    }

    public static void failWithNames(String first, String second, String third, String fourth, String fifth) {
        throw new IllegalArgumentException(first + second + third + fourth + fifth);
    }
}
