package unnamed;

// Stand-in: kotlin's removePrefix under a renamed holder.
public final class StringOps {
    private StringOps() {
    }

    public static String stripPrefix(String prefix, String text) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }
}
