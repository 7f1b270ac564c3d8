package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Balance amounts: micro-USD text, a pack's price from the month price, and display text; an
 * instance is a payment invoice's price (the expected and the chosen amount, micro-USD text).
 */
public final class Pricing {
    public final String expectedMicroUsd;
    public final String chosenMicroUsd;

    public Pricing(String expectedMicroUsd, String chosenMicroUsd) {
        this.expectedMicroUsd = expectedMicroUsd;
        this.chosenMicroUsd = chosenMicroUsd;
    }

    /** Micro-USD in one dollar. */
    public static final BigDecimal UNITS = BigDecimal.valueOf(1_000_000L);

    /** The price of a pack of months in micro-USD, or null without a usable month price. */
    public static String packPrice(int months, String priceMonth) {
        BigInteger price = priceMonth != null ? NumberParsing.toBigIntegerOrNull(priceMonth) : null;
        return price != null && price.signum() > 0 ? price.multiply(BigInteger.valueOf(months)).toString() : null;
    }

    /** Micro-USD text as dollars without trailing zeros ("3500000" gives "3.5"); null for text that is no amount. */
    public static String formatAmount(String microUsd) {
        BigInteger amount = NumberParsing.toBigIntegerOrNull(microUsd);
        return amount == null ? null : new BigDecimal(amount).divide(UNITS).stripTrailingZeros().toPlainString();
    }
}
