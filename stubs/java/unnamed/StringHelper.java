package unnamed;

// Stand-in: kotlin's string concatenation helper under a renamed holder (prefix, then the value).
public final class StringHelper {
    private StringHelper() {
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
