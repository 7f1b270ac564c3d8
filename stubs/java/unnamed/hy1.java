package unnamed;

// Stand-in: R8-outlined stdlib helpers (R8 name): c is one step of a data class hashCode, f, g and
// h are string concatenations.
public final class hy1 {
    private hy1() {
    }

    public static int c(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String f(int value, String prefix) {
        return prefix + value;
    }

    public static String g(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String h(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
