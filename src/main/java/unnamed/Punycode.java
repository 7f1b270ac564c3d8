/*
 * Provides Punycode bias adaptation and digit-to-character mapping, along with a prefix token
 * built once from "xn--".
 */
package unnamed;

public abstract class Punycode {
    public static final Token ACE_PREFIX;

    static {
        Token token = Token.EMPTY;
        ACE_PREFIX = Strings.prefix("xn--");
    }

    /**
     * Example: delta 1000, numPoints 2, not first gives 500, then 750; 750 exceeds 455, so it
     * becomes 21 with k = 36; the result is 21*36/59 + 36 = 48. A numPoints of 0 divides by zero.
     */
    public static int adaptBias(int delta, int numPoints, boolean first) {
        int scaledDelta;
        if (first) {
            scaledDelta = delta / 700;
        } else {
            scaledDelta = delta / 2;
        }
        int adjusted = (scaledDelta / numPoints) + scaledDelta;
        int k = 0;
        while (adjusted > 455) {
            adjusted /= 35;
            k += 36;
        }
        return ((adjusted * 36) / (adjusted + 38)) + k;
    }

    /**
     * Maps 0–25 to ASCII 'a'–'z' and 26–35 to '0'–'9'; for example 27 gives 49, the character '1'.
     * A digit of 36 or more throws.
     */
    public static int encodeDigit(int digit) {
        if (digit < 26) {
            return digit + 97;
        }
        if (digit < 36) {
            return (digit - 26) + 48;
        }
        throw new IllegalStateException(("unexpected digit: " + digit).toString());
    }
}
