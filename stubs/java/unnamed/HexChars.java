package unnamed;

// Stand-in: the hex digits kotlin's number formatting uses.
public final class HexChars {
    private HexChars() {
    }

    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
}
