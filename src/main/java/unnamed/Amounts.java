package unnamed;

import java.math.BigDecimal;

/**
 * Money amounts as the screens show them: the decimal the backend sent, without trailing zeros.
 */
public final class Amounts {
    public static String format(String amount) {
        return formatAmount(amount);
    }

    /** Null for a missing or unreadable amount. */
    public static String formatAmount(Object amount) {
        if (amount == null) {
            return null;
        }
        try {
            return new BigDecimal(amount.toString().trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
