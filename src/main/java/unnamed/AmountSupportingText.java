/*
 * Draws the error line under the top-up amount field as a composable lambda. It picks at most one
 * message from the typed text and the range check computed earlier, then draws it in the theme's
 * error colour and caption style.
 */
package unnamed;

import com.belnenex.vpn.R;

import java.math.BigInteger;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * The top-up amount field's supporting text: what is wrong with a typed amount (not a number, below the
 * minimum, above the maximum); nothing while it is fine or empty.
 */
public final class AmountSupportingText implements Function2Lambda {
    public final String customAmount;
    public final boolean outOfRange;
    public final BigInteger min;
    public final BigInteger requested;
    public final BigInteger max;
    public final MutableValue amountState;

    public AmountSupportingText(String customAmount, boolean outOfRange, BigInteger min, BigInteger requested, BigInteger max,
            MutableValue amountState) {
        this.customAmount = customAmount;
        this.outOfRange = outOfRange;
        this.min = min;
        this.requested = requested;
        this.max = max;
        this.amountState = amountState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerInterface c = (ComposerInterface) composer;
        String message = null;
        // This is checked first. Typed text that is not blank, with customAmount null, counts as
        // unparsed, so the invalid message wins over any range message. Blank text falls through
        // to the range checks.
        if (!StringsKt.isBlank((String) amountState.getValue()) && customAmount == null) {
            message = ResultUtils.stringResource(R.string.balance_amount_invalid, c);
        } else if (outOfRange && min != null && requested.compareTo(min) < 0) {
            message = ResultUtils.formattedStringResource(R.string.balance_amount_min, new Object[]{Pricing.formatAmount(min.toString())}, c);
        } else if (outOfRange) {
            message = ResultUtils.formattedStringResource(R.string.balance_amount_max, new Object[]{Pricing.formatAmount(max.toString())}, c);
        }
        // With no message, nothing is composed and the field shows no supporting text.
        if (message != null) {
            TextRenderer.drawText(message, null, ((AppColors) c.consume(LocalAppColors.KEY)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ThemeAccess.typography(c).captionStyle, c, 0, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
