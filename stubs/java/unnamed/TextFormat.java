package unnamed;

// Stand-in: string templates around a number (R8's outlined StringBuilder calls) under a renamed holder.
public final class TextFormat {
    private TextFormat() {
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
