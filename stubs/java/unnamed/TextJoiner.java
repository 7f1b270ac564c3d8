package unnamed;

// Stand-in: a three-part string template (R8's outlined StringBuilder calls) under a renamed holder.
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
