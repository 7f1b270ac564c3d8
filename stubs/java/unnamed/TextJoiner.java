package unnamed;

// Stand-in: a three-part string template (R8's outlined StringBuilder calls) under a renamed holder.
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** "prefix" + value + "infix" + the hash in hex (a state's toString). */
    public static String joinInts(int value, int hash, String prefix, String infix) {
        return prefix + value + infix + Integer.toHexString(hash);
    }
}
