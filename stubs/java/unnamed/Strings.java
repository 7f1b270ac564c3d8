package unnamed;

// Stand-in: R8-outlined string concatenation (merged holder).
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }
}
