package unnamed;

// Stand-in: kotlin.uuid's hex formatting: writes bytes [startByte, endByte) of a long, most significant first, as lowercase hex.
public final class UuidBytes {
    private UuidBytes() {
    }

    public static void putHexDigits(long value, byte[] destination, int offset, int startByte, int endByte) {
        String digits = "0123456789abcdef";
        for (int i = startByte; i < endByte; i++) {
            int b = (int) (value >>> ((7 - i) * 8)) & 0xFF;
            destination[offset++] = (byte) digits.charAt(b >>> 4);
            destination[offset++] = (byte) digits.charAt(b & 0xF);
        }
    }

    /** Composables R8 merged here (a decorative graphic, full and compact): nothing a user reads or uses, so no node. */
    public static void render(int changed, ComposerInterface composer) {
    }

    public static void renderCompact(int changed, ComposerInterface composer) {
    }
}
