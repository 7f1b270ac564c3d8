package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Balance amounts: micro-USD text, a pack's price from the month price, and display text; an
 * instance is a payment invoice's price (the expected and the chosen amount, micro-USD text).
 */
public final class Pricing implements Function2<Object, Object, Object> {
    public final String expectedMicroUsd;
    public final String chosenMicroUsd;
    /** R8 merged two lambdas of the graph under this name: kind 3 and kind 20 (see invoke). */
    public final Object source;
    public final byte kind;

    public Pricing(String expectedMicroUsd, String chosenMicroUsd) {
        this.expectedMicroUsd = expectedMicroUsd;
        this.chosenMicroUsd = chosenMicroUsd;
        this.source = null;
        this.kind = 0;
    }

    public Pricing(Object source, Object unused, byte kind) {
        this.expectedMicroUsd = null;
        this.chosenMicroUsd = null;
        this.source = source;
        this.kind = kind;
    }

    /**
     * Kind 3, before the account sync removes a subscription (called with its continuation): the
     * VPN is disconnected when its server belongs to that subscription. Kind 20 (the settings
     * store's migration over no earlier data) is never called.
     */
    @Override
    public Object invoke(Object subscriptionId, Object continuation) {
        VpnConnectionManager manager = (VpnConnectionManager) ((ValueProvider) source).get();
        ServerConfig config = manager.getState().getValue().getConfig();
        if (config == null || !subscriptionId.equals(config.getSubscriptionId())) {
            return Unit.INSTANCE;
        }
        return manager.disconnect((Continuation) continuation);
    }

    /** Micro-USD in one dollar. */
    public static final BigDecimal UNITS = BigDecimal.valueOf(1_000_000L);

    /** The price of a pack of months in micro-USD, or null without a usable month price. */
    public static String packPrice(int months, String priceMonth) {
        BigInteger price = priceMonth != null ? StringsKt.toBigIntegerOrNull(priceMonth) : null;
        return price != null && price.signum() > 0 ? price.multiply(BigInteger.valueOf(months)).toString() : null;
    }

    /** Micro-USD text as dollars without trailing zeros ("3500000" gives "3.5"); null for text that is no amount. */
    public static String formatAmount(String microUsd) {
        BigInteger amount = StringsKt.toBigIntegerOrNull(microUsd);
        return amount == null ? null : new BigDecimal(amount).divide(UNITS).stripTrailingZeros().toPlainString();
    }
}
