package unnamed;

/**
 * Base64 alphabets. The standard alphabet is kept; the URL-safe one is only built.
 */
public abstract class Base642 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteSequence empty = ByteSequence.EMPTY;
        // Index i holds the character for 6-bit value i. For example, value 62 maps to '+' and 63
        // to '/'.
        byte[] bytes = ByteSequences.encodeAscii("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        STANDARD_ALPHABET = bytes;
        ByteSequences.encodeAscii("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
