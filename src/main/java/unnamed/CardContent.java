/*
 * Draws a balance card body from value, chosen by kind. Kind 0 prints one line per credit entry,
 * or an empty-history line; any other kind prints the balance summary. Styles come from the theme
 * typography and colors from the composer's LocalAppColors value.
 */
package unnamed;

import android.content.res.Configuration;

import com.belnenex.vpn.R;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.List;

import kotlin.Unit;

/**
 * Card bodies of the balance screen, by kind: 0 the history entries, 2 the balance summary.
 */
public final class CardContent implements Function3Lambda {
    public final Object value;
    public final byte kind;

    public CardContent(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    /**
     * Every other drawText argument is fixed, so callers choose only the text, style and color.
     */
    private static void text(String text, TextStyle style, long color, ComposerInterface composer) {
        TextRenderer.drawText(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
    }

    /**
     * A null from formatAmount becomes "?", so the line is still printed when an amount cannot be
     * formatted.
     */
    private static String amount(String microUsd) {
        String formatted = Pricing.formatAmount(microUsd);
        return formatted == null ? "?" : formatted;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ComposerInterface c = (ComposerInterface) composer;
        Typography type = ThemeAccess.typography(c);
        AppColors colors = (AppColors) c.consume(LocalAppColors.KEY);
        switch (kind) {
            case 0: {
                List<CreditEntry> entries = (List<CreditEntry>) value;
                // An empty list prints only the empty-history text and never builds the date
                // formatter.
                if (entries.isEmpty()) {
                    text(ResultUtils.stringResource(R.string.balance_history_empty, c), type.bodyStyle, colors.mutedText, c);
                    break;
                }
                // Dates use the medium localized style, the first locale of the current
                // configuration and the system default zone.
                DateTimeFormatter dates = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                        .withLocale(((Configuration) c.consume(ConfigurationLocal.KEY)).getLocales().get(0)).withZone(ZoneId.systemDefault());
                for (CreditEntry entry : entries) {
                    int label;
                    switch (entry.kind) {
                        case TOPUP:
                            label = R.string.balance_entry_topup;
                            break;
                        case PROMO:
                            label = R.string.balance_entry_promo;
                            break;
                        case CHARGE:
                            label = R.string.balance_entry_charge;
                            break;
                        // Any entry kind not listed above falls back to the generic label.
                        default:
                            label = R.string.balance_entry_other;
                            break;
                    }
                    // Each line is wrapped in a movable group keyed by entry.id, and end(false)
                    // closes it after the text.
                    c.startMovableGroup(-1120365420, entry.id);
                    text(ResultUtils.formattedStringResource(R.string.balance_entry_line,
                            new Object[]{ResultUtils.stringResource(label, c), amount(entry.amountMicroUsd), dates.format(entry.createdAt)}, c), type.bodyStyle, 0L, c);
                    c.end(false);
                }
                break;
            }
            // Every kind other than 0 lands here, not only kind 2.
            default: {
                BalanceSummary info = (BalanceSummary) value;
                text(ResultUtils.stringResource(R.string.balance_available, c), type.labelStyle, colors.mutedText, c);
                text(ResultUtils.formattedStringResource(R.string.balance_usdt, new Object[]{amount(info.available)}, c), type.titleStyle, colors.valueText, c);
                // The months line shows only for a positive count, which is both the plural
                // selector and the format argument.
                if (info.monthsAvailable > 0) {
                    text(ResultUtils.pluralStringResource(R.plurals.balance_months_available, info.monthsAvailable, new Object[]{info.monthsAvailable}, c),
                            type.bodyStyle, 0L, c);
                }
                // This compares strings, so only null or exactly "0" hides the debt line; a value
                // such as "0.00" would still show it in the error color.
                if (info.debt != null && !info.debt.equals("0")) {
                    text(ResultUtils.formattedStringResource(R.string.balance_debt, new Object[]{amount(info.debt)}, c), type.bodyStyle, colors.error, c);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
