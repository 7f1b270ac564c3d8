/*
 * Renders three kinds of card bodies for a composable UI, picked by the kind byte given to the
 * constructor: a subscription summary, payment instructions for an invoice, and a status row for
 * an invoice. invoke receives the composer and change flags and skips all work when the composer
 * allows it. Otherwise it opens a padded column node, emits labels, badges and clickable surfaces
 * into it, and closes it. Each optional or branching piece sits in its own replace group with a
 * distinct key, and an empty group stands in for an absent value, so both sides of a branch keep
 * the same group structure. Click handlers are stored with rememberedValue and rebuilt only when
 * their keys change.
 */
package unnamed;

import kotlin.Unit;
import android.content.res.Configuration;

import com.belnenex.vpn.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

/**
 * One Function3Lambda serves all three card bodies: the constructor arguments carry the data, and
 * kind picks which branch of invoke interprets them.
 */
public final class BalanceCardContent implements Function3Lambda {
    /**
     * Selects the invoke branch: 0 renders the subscription card, 1 the payment instructions, and
     * any other value the invoice status row.
     */
    public final byte kind;
    /**
     * subject, details and handler are untyped and are cast inside invoke according to kind. Kind
     * 0 expects Subscription, StatusColors and DispatchFunction, kind 1 expects Invoice,
     * CoroutineScope and ClipboardPort, and any other kind expects Invoice, RowState and String. A
     * value of the wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object subject;
    public final Object details;
    public final Object handler;

    /**
     * Stores the arguments as given without checking them, so mismatched types surface at the
     * first invoke.
     */
    public BalanceCardContent(Object subject, Object details, Object handler, byte kind) {
        this.kind = kind;
        this.subject = subject;
        this.details = details;
        this.handler = handler;
    }

    /**
     * The first argument is ignored; o1 must be the composer and o2 an Integer of change flags.
     * Returns unit after rendering or skipping, and null from a branch that reaches an unexpected
     * enum case.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        byte b = this.kind;
        // Fallback for the default branch's new-payment line; it is replaced only when the invoice
        // has a minimum amount that Pricing.formatAmount can format.
        String belowPriceText = "?";
        Unit unit = UnitResult.INSTANCE;
        NodeFactory updater = NodeParent.NODE_CREATOR;
        EmptyModifier spacing = EmptyModifier.INSTANCE;
        // Sentinel that rememberedValue returns while the slot holds nothing yet; comparing
        // against it decides whether a click handler must be created for the first time.
        Object emptyValue = EmptyValue.INSTANCE;
        Object handler = this.handler;
        Object details = this.details;
        Object subject = this.subject;
        // Every branch repeats the same shell: check whether to skip, open a padded column node,
        // fill it, and close it with endGroup(true).
        switch (b) {
            case 0:
                ComposerInterface composer = (ComposerInterface) o1;
                int changedFlags = (Integer) o2;
                // The composer decides from the low bit of the flags, and from whether flags & 17
                // differs from 16, whether the body must run. For flags 16 the second argument is
                // false, and for flags 17 it is true. When the composer declines, skipToGroupEnd
                // keeps the previously emitted content.
                if (!composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    // onSupportClicked is passed to both link actions below, so the payment and
                    // support links go through the same callback, each with its own URL.
                    Subscription subscription = (Subscription) subject;
                    StatusColors statusColors = (StatusColors) details;
                    DispatchFunction onSupportClicked = (DispatchFunction) handler;
                    ChannelFactory modifier = Modifiers.padding(spacing, 20.0f);
                    // Column children are spaced 8 apart and aligned to the start, inside a
                    // padding of 20.
                    ColumnMeasurePolicy layout = ColumnLayout.columnPolicy(new SpacedArrangement(8.0f, true, new Logger((byte) 2)), ThemeAccess.START, composer, 6);
                    // The key hash, composition-local scope and materialized modifier are read
                    // before startReusableNode. The setters write them into the node after it is
                    // reused or created.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ProvidingContext rememberedComposition = composer.currentCompositionLocalScope();
                    ChannelFactory materialize = CoroutineUtils.withModifier(composer, modifier);
                    NodeParent.CONSTRUCTOR.getClass();
                    composer.startReusableNode();
                    // While the composer is inserting, a new node is built with the shared
                    // factory. On recomposition the existing node is reused, and the setters below
                    // update it in place.
                    if (!composer.inserting) {
                        composer.useNode();
                    } else {
                        composer.createNode(updater);
                    }
                    // Layout, locals and key hash are set before endUpdate, and the modifier after
                    // it; the row below sets its key hash through applyKeyHash instead.
                    UiHelpers.set(Theme.SET_LAYOUT, composer, layout);
                    UiHelpers.set(Theme.SET_LOCALS, composer, rememberedComposition);
                    UiHelpers.set(Theme.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                    UiHelpers.endUpdate(composer);
                    UiHelpers.set(Theme.SET_MODIFIER, composer, materialize);
                    // Section heading above the subscription row, taken from a string resource.
                    SubscriptionPolicy2.sectionLabel(UiHelpers.stringResource(R.string.profile_subscription_label, composer), null, composer, 0, 2);
                    // A start-aligned row holds the title and the status badge side by side; the
                    // endGroup(true) after the badge switch closes it.
                    RowMeasurePolicy columnPolicy = RowLayout.rowPolicy(ZeroFactory.rowStart, ThemeAccess.TOP, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ProvidingContext rememberedComposition2 = composer.currentCompositionLocalScope();
                    ChannelFactory materialize2 = CoroutineUtils.withModifier(composer, spacing);
                    composer.startReusableNode();
                    if (!composer.inserting) {
                        composer.useNode();
                    } else {
                        composer.createNode(updater);
                    }
                    UiHelpers.set(Theme.SET_LAYOUT, composer, columnPolicy);
                    UiHelpers.set(Theme.SET_LOCALS, composer, rememberedComposition2);
                    IndexMessages.applyKeyHash(rowKeyHash, composer, Theme.SET_KEY_HASH, composer);
                    UiHelpers.set(Theme.SET_MODIFIER, composer, materialize2);
                    String title = subscription.title;
                    SubscriptionStatus status = subscription.status;
                    TypeStyle titleStyle = Theme.typography(composer).titleStyle;
                    // The title gets weight 1, so it takes the row's remaining width while the
                    // badge keeps its own size.
                    ZeroFactory.statusLabel(title, new WeightModifier(1.0f, true), Theme.colors(composer).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064);
                    // The badge depends on the status ordinal. Ordinal 0 uses the active text, the
                    // positive color and statusColors.activeColor. Ordinal 1 uses the expired text
                    // and colors with statusColors.expiredColor. Ordinal 2 uses the unknown text
                    // with the positive and muted colors and no ColorValue. Each case has its own
                    // group key, so a change of status replaces the badge.
                    switch (status.ordinal()) {
                        case 0:
                            composer.startReplaceGroup(2085961304);
                            SubscriptionPolicy2.badge(UiHelpers.stringResource(R.string.profile_status_active, composer), null, Theme.colors(composer).positive, 0L, new ColorValue(statusColors.activeColor), null, composer, 0, 42);
                            composer.endGroup(false);
                            break;
                        case 1:
                            composer.startReplaceGroup(2085970799);
                            String expiredLabel = UiHelpers.stringResource(R.string.profile_status_expired, composer);
                            long expiredTextColor = Theme.colors(composer).expiredText;
                            long expiredIconColor = Theme.colors(composer).expiredIcon;
                            long expiredColor = statusColors.expiredColor;
                            SubscriptionPolicy2.badge(expiredLabel, null, expiredTextColor, expiredIconColor, new ColorValue(expiredColor), null, composer, 0, 34);
                            composer.endGroup(false);
                            break;
                        case 2:
                            composer.startReplaceGroup(2085982935);
                            SubscriptionPolicy2.badge(UiHelpers.stringResource(R.string.profile_status_unknown, composer), null, Theme.colors(composer).positive, Theme.colors(composer).muted, null, null, composer, 0, 50);
                            composer.endGroup(false);
                            break;
                        // An ordinal past 2 emits an empty group, calls Logger.logUnexpected and
                        // returns null from invoke without drawing the rest of the card.
                        default:
                            composer.startReplaceGroup(2085959362);
                            composer.endGroup(false);
                            Logger.logUnexpected();
                            return null;
                    }
                    // Closes the title row node; the lines that follow go straight into the
                    // column.
                    composer.endGroup(true);
                    Instant instant = subscription.expiresAt;
                    long labelColor = Theme.colors(composer).primary;
                    // Without an expiry instant, a fixed unknown-expiry text is shown and neither
                    // a date nor the days left appear.
                    if (instant == null) {
                        composer.startReplaceGroup(-627820891);
                        ZeroFactory.statusLabel(UiHelpers.stringResource(R.string.profile_expiry_unknown, composer), null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).valueStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-627664403);
                        // The date text is formatted once and shared by the expired wording and
                        // the valid-until wording.
                        String dateText = Dates.formatDate(instant, composer);
                        // Only the EXPIRED status uses the expired-on wording. Any other status,
                        // including unknown, reads as valid until the date and may add a days-left
                        // line.
                        if (status == SubscriptionStatus.EXPIRED) {
                            composer.startReplaceGroup(-627535133);
                            ZeroFactory.statusLabel(UiHelpers.formattedStringResource(R.string.profile_expired_on, new Object[]{dateText}, composer), null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).valueStyle, composer, 0, 0, 131066);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-627382303);
                            ZeroFactory.statusLabel(UiHelpers.formattedStringResource(R.string.profile_valid_until, new Object[]{dateText}, composer), null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).valueStyle, composer, 0, 0, 131066);
                            // daysLeft is optional. When present it is truncated to int and passed
                            // both as the plural quantity and as the format argument, so 3 picks
                            // the plural form for 3 and prints 3.
                            Number daysLeft = subscription.daysLeft;
                            if (daysLeft == null) {
                                composer.startReplaceGroup(-627205077);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(-627205076);
                                int days = daysLeft.intValue();
                                ZeroFactory.statusLabel(UiHelpers.pluralStringResource(R.plurals.profile_days_left, days, new Object[]{Integer.valueOf(days)}, composer), null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).valueStyle, composer, 0, 0, 131066);
                                composer.endGroup(false);
                            }
                            // Closes the valid-until group; the next endGroup closes the group
                            // opened for a known expiry.
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                    // Traffic is shown only when trafficUsed is present; when it is absent, the
                    // empty group keeps the structure the same.
                    Number trafficUsed = subscription.trafficUsed;
                    if (trafficUsed == null) {
                        composer.startReplaceGroup(-626827497);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-626827496);
                        long usedAmount = trafficUsed.longValue();
                        // Shown usage is the raw value plus 20%, saturating at Long.MAX_VALUE
                        long reportedUsage = 0L;
                        // Zero or negative usage is reported as 0, because the markup is computed
                        // only above zero.
                        if (usedAmount > 0L) {
                            // Splitting the value into hundreds and a remainder gives a fifth of
                            // it without multiplying the whole value by 20, which could overflow.
                            // For 1050: 50 * 20 / 100 = 10 and 10 * 20 = 200, so the markup is 210
                            // and the result is 1260. The remainder part truncates, so 7 gets a
                            // markup of 1 and becomes 8.
                            long markup = usedAmount % 100L * 20L / 100L + usedAmount / 100L * 20L;
                            reportedUsage = Long.MAX_VALUE;
                            // The sum would pass Long.MAX_VALUE exactly when usedAmount is greater
                            // than Long.MAX_VALUE - markup, so this comparison detects the
                            // overflow before adding and otherwise leaves the saturated value in
                            // place.
                            if (usedAmount <= Long.MAX_VALUE - markup) {
                                reportedUsage = usedAmount + markup;
                            }
                        }
                        // The marked-up value, not the raw one, is the one formatted and shown.
                        String used = IntMath.formatBytes(reportedUsage, composer);
                        Long trafficLimit = subscription.trafficLimit;
                        String text;
                        // With a limit, the text reads as used of limit, and the limit is
                        // formatted as stored, without the markup applied to usage. Without a
                        // limit, only the used amount is shown.
                        if (trafficLimit != null) {
                            composer.startReplaceGroup(438702414);
                            text = UiHelpers.formattedStringResource(R.string.profile_traffic_used_of, new Object[]{used, IntMath.formatBytes(trafficLimit, composer)}, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(438832645);
                            text = UiHelpers.formattedStringResource(R.string.profile_traffic_used, new Object[]{used}, composer);
                            composer.endGroup(false);
                        }
                        TypeStyle bodyStyle = Theme.typography(composer).bodyStyle;
                        ZeroFactory.statusLabel(text, null, Theme.colors(composer).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    }
                    // The announcement text, when present, is shown as a body line in the primary
                    // label color.
                    String deviceName = subscription.announcement;
                    if (deviceName == null) {
                        composer.startReplaceGroup(-626201638);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-626201637);
                        ZeroFactory.statusLabel(deviceName, null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).bodyStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    }
                    // A payment link is offered only when paymentUrl is set.
                    String paymentUrl = subscription.paymentUrl;
                    if (paymentUrl == null) {
                        composer.startReplaceGroup(-626035137);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-626035136);
                        // The non-short-circuit | makes both changed calls run every time, so the
                        // composer records each key even when the first one already changed.
                        boolean paymentChanged = composer.changed(onSupportClicked) | composer.changed(paymentUrl);
                        Object paymentAction = composer.rememberedValue();
                        // The handler is rebuilt when the callback or the URL changed or when
                        // nothing was stored yet; otherwise the same instance is reused across
                        // recompositions.
                        if (paymentChanged || paymentAction == emptyValue) {
                            paymentAction = new OpenLinkAction(onSupportClicked, paymentUrl, (byte) 1);
                            composer.updateRememberedValue(paymentAction);
                        }
                        // The surface receives the remembered action together with the shared
                        // surface shape.
                        SentinelValue.surface((ZeroArgFunction) paymentAction, null, false, null, null, null, SentinelValue.SURFACE_SHAPE, composer, 805306368, 510);
                        composer.endGroup(false);
                    }
                    String supportUrl = subscription.supportUrl;
                    if (supportUrl == null) {
                        composer.startReplaceGroup(-625773280);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-625773279);
                        // A gap of 4 separates the support button from the content above it.
                        Spacers.spacer(composer, Sizes.padding(spacing, 4.0f));
                        // The button tint is read from a composition local here, so it follows
                        // whatever value an enclosing provider sets.
                        ButtonTint tint = ((ContentColorHolder) composer.consume(LocalButtonTint.KEY)).color;
                        ChannelFactory buttonModifier = Sizes.size(Sizes.INSTANCE, 52.0f, Float.NaN);
                        // Same keying as the payment link, but with the support URL and a
                        // different OpenLinkAction tag, so each link keeps its own remembered
                        // handler.
                        boolean supportChanged = composer.changed(onSupportClicked) | composer.changed(supportUrl);
                        Object supportAction = composer.rememberedValue();
                        if (supportChanged || supportAction == emptyValue) {
                            supportAction = new OpenLinkAction(onSupportClicked, supportUrl, (byte) 2);
                            composer.updateRememberedValue(supportAction);
                        }
                        SentinelValue.card((ZeroArgFunction) supportAction, buttonModifier, false, tint, null, null, null, null, SentinelValue.CARD_SHAPE, composer, 805306368, 500);
                        composer.endGroup(false);
                    }
                    // Closes the column node opened at the start of this branch.
                    composer.endGroup(true);
                }
                return unit;
            // Payment instructions: a warning, a copyable address, the network, an address row
            // with a copy action, an optional contract, the amount and closing notes.
            case 1:
                ComposerInterface composer2 = (ComposerInterface) o1;
                int changedFlags2 = (Integer) o2;
                if (!composer2.shouldExecute(changedFlags2 & 1, (changedFlags2 & 17) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    // taskScope and callbacks are only handed to the copy action; the body itself
                    // launches nothing.
                    Invoice probe = (Invoice) subject;
                    kotlinx.coroutines.CoroutineScope taskScope = (kotlinx.coroutines.CoroutineScope) details;
                    ClipboardPort callbacks = (ClipboardPort) handler;
                    ChannelFactory modifier3 = Modifiers.padding(spacing, 20.0f);
                    // Same column shell as the subscription card, but with 12 between children.
                    ColumnMeasurePolicy layout2 = ColumnLayout.columnPolicy(new SpacedArrangement(12.0f, true, new Logger((byte) 2)), ThemeAccess.START, composer2, 6);
                    int keyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    ProvidingContext rememberedComposition3 = composer2.currentCompositionLocalScope();
                    ChannelFactory materialize3 = CoroutineUtils.withModifier(composer2, modifier3);
                    NodeParent.CONSTRUCTOR.getClass();
                    composer2.startReusableNode();
                    if (!composer2.inserting) {
                        composer2.useNode();
                    } else {
                        composer2.createNode(updater);
                    }
                    UiHelpers.set(Theme.SET_LAYOUT, composer2, layout2);
                    UiHelpers.set(Theme.SET_LOCALS, composer2, rememberedComposition3);
                    UiHelpers.set(Theme.SET_KEY_HASH, composer2, Integer.valueOf(keyHash2));
                    UiHelpers.endUpdate(composer2);
                    UiHelpers.set(Theme.SET_MODIFIER, composer2, materialize3);
                    // The warning text is drawn first, in the theme's warning color with the body
                    // style.
                    String warningText = UiHelpers.stringResource(R.string.payments_warn_bsc, composer2);
                    CompositionLocal themeKey = LocalTheme.KEY;
                    TypeStyle warningStyle = ((ThemeHolder) composer2.consume(themeKey)).bodyStyle;
                    ZeroFactory.statusLabel(warningText, null, ((AppColors) composer2.consume(LocalAppColors.KEY)).warning, 0L, null, 0L, null, 0L, 0, false, 0, 0, warningStyle, composer2, 0, 0, 131066);
                    // The recipient address is rendered through copyable, with a CopyAction bound
                    // to Theme.CLIPBOARD.
                    SqlExecutor.copyable(probe.recipientAddress, new CopyAction(Theme.CLIPBOARD), composer2, 0);
                    SubscriptionPolicy2.sectionLabel(UiHelpers.stringResource(R.string.payments_network, composer2), null, composer2, 0, 2);
                    // The network value comes from a fixed string resource rather than from the
                    // invoice, and it is drawn in the value style.
                    ZeroFactory.statusLabel(UiHelpers.stringResource(R.string.balance_instr_network, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeHolder) composer2.consume(themeKey)).valueStyle, composer2, 0, 0, 131070);
                    SubscriptionPolicy2.sectionLabel(UiHelpers.stringResource(R.string.payments_address, composer2), null, composer2, 0, 2);
                    // The address row holds a weighted card with the invoice content and a surface
                    // that runs the copy action.
                    RowMeasurePolicy columnPolicy2 = RowLayout.rowPolicy(ZeroFactory.rowStart, ThemeAccess.TOP, composer2, 48);
                    int rowKeyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    ProvidingContext rememberedComposition4 = composer2.currentCompositionLocalScope();
                    ChannelFactory materialize4 = CoroutineUtils.withModifier(composer2, spacing);
                    composer2.startReusableNode();
                    if (!composer2.inserting) {
                        composer2.useNode();
                    } else {
                        composer2.createNode(updater);
                    }
                    UiHelpers.set(Theme.SET_LAYOUT, composer2, columnPolicy2);
                    UiHelpers.set(Theme.SET_LOCALS, composer2, rememberedComposition4);
                    IndexMessages.applyKeyHash(rowKeyHash2, composer2, Theme.SET_KEY_HASH, composer2);
                    UiHelpers.set(Theme.SET_MODIFIER, composer2, materialize4);
                    // The card takes weight 1, so the copy surface keeps its own width; the card's
                    // content wraps ProbeContent for this invoice in a composable lambda.
                    ZeroFactory.card(new WeightModifier(1.0f, true), null, 0L, false, CancellableContinuations.composableLambda(1673484006, new ProbeContent(probe, (byte) 16), composer2), composer2, 48, 0);
                    // changedInstance checks the scope, the callbacks and the invoice. Any
                    // replaced instance rebuilds the MultiTaskAction, so the stored action refers
                    // to the current three.
                    boolean actionChanged = composer2.changedInstance(taskScope) | composer2.changedInstance(callbacks) | composer2.changedInstance(probe);
                    Object copyAction = composer2.rememberedValue();
                    if (actionChanged || copyAction == emptyValue) {
                        copyAction = new MultiTaskAction(taskScope, callbacks, probe, (byte) 18);
                        composer2.updateRememberedValue(copyAction);
                    }
                    SentinelValue.surface((ZeroArgFunction) copyAction, null, false, null, null, null, CoroutineScopeExtensions.SHAPE, composer2, 805306368, 510);
                    // Closes the address row; the contract and amount lines go back into the
                    // column.
                    composer2.endGroup(true);
                    // The contract section, a heading plus a card, appears only when tokenContract
                    // is set.
                    String contract = probe.tokenContract;
                    if (contract == null) {
                        composer2.startReplaceGroup(-559259873);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(-559259872);
                        SubscriptionPolicy2.sectionLabel(UiHelpers.stringResource(R.string.payments_contract, composer2), null, composer2, 0, 2);
                        ZeroFactory.card(null, null, 0L, false, CancellableContinuations.composableLambda(2104330862, new ContractText(contract, (byte) 8), composer2), composer2, 48, 1);
                        composer2.endGroup(false);
                    }
                    // The amount line always appears; when the raw amount cannot be parsed, "?"
                    // replaces the number.
                    String amountLabel = UiHelpers.stringResource(R.string.payments_amount, composer2);
                    String amountRaw = probe.amountBaseUnits;
                    int decimals = probe.decimals;
                    // The raw amount is an unsigned integer in the smallest unit, scaled down by the token decimals
                    String amountText = null;
                    // Decimals outside 0 to 36 leave amountText null, so the line shows "?" and no
                    // conversion is attempted.
                    if (decimals >= 0 && decimals <= 36) {
                        // An empty string fails at once. The loop stops at the first non-digit, so
                        // a sign, a point or a space anywhere also yields "?".
                        boolean digitsOnly = amountRaw.length() > 0;
                        for (int index = 0; digitsOnly && index < amountRaw.length(); index++) {
                            if (!Character.isDigit(amountRaw.charAt(index))) {
                                digitsOnly = false;
                            }
                        }
                        if (digitsOnly) {
                            // The digits form the unscaled value and decimals the scale: "1500000"
                            // with 6 decimals is 1.500000.
                            BigDecimal decimal = new BigDecimal(new BigInteger(amountRaw), decimals);
                            // Zero prints as "0" whatever the scale, and other values lose
                            // trailing zeros, so 1.500000 becomes "1.5". toPlainString keeps
                            // exponents out: "1000000" with 0 decimals strips to 1E+6 but prints
                            // as "1000000".
                            amountText = (decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                                    : decimal.stripTrailingZeros()).toPlainString();
                        }
                    }
                    // The unit " USDT" is appended as fixed text whatever the invoice holds.
                    String amountLine = amountLabel + ": " + (amountText == null ? "?" : amountText) + " USDT";
                    ZeroFactory.statusLabel(amountLine, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeHolder) composer2.consume(themeKey)).amountStyle, composer2, 0, 0, 131070);
                    // The minimum-amount hint appears only when minAmountMicroUsd is set; a value
                    // that Pricing.formatAmount cannot format still shows the hint, with "?".
                    String minPayment = probe.minAmountMicroUsd;
                    if (minPayment == null) {
                        composer2.startReplaceGroup(-558787960);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(-558787959);
                        String formatted = Pricing.formatAmount(minPayment);
                        if (formatted == null) {
                            formatted = "?";
                        }
                        ZeroFactory.statusLabel(UiHelpers.formattedStringResource(R.string.balance_instr_amount_hint, new Object[]{formatted}, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeHolder) composer2.consume(themeKey)).bodyStyle, composer2, 0, 0, 131070);
                        composer2.endGroup(false);
                    }
                    // Closing note in the muted color and note style, shown on every render of
                    // this branch.
                    String onlyThisText = UiHelpers.stringResource(R.string.balance_instr_only_this, composer2);
                    TypeStyle noteStyle = ((ThemeHolder) composer2.consume(themeKey)).noteStyle;
                    ZeroFactory.statusLabel(onlyThisText, null, ((AppColors) composer2.consume(LocalAppColors.KEY)).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer2, 0, 0, 131066);
                    // Closes the column node of the payment instructions.
                    composer2.endGroup(true);
                }
                return unit;
            // Invoice row: every kind other than 0 and 1 ends up here.
            default:
                ComposerInterface composer3 = (ComposerInterface) o1;
                int changedFlags3 = (Integer) o2;
                if (!composer3.shouldExecute(changedFlags3 & 1, (changedFlags3 & 17) != 16)) {
                    composer3.skipToGroupEnd();
                } else {
                    // label is used only as the format argument of the needs-check texts.
                    Invoice probe3 = (Invoice) subject;
                    RowState state = (RowState) details;
                    String label = (String) handler;
                    ChannelFactory modifier4 = Modifiers.padding(spacing, 20.0f);
                    ColumnMeasurePolicy layout3 = ColumnLayout.columnPolicy(new SpacedArrangement(8.0f, true, new Logger((byte) 2)), ThemeAccess.START, composer3, 6);
                    int keyHash3 = Long.hashCode(composer3.compoundKeyHash);
                    ProvidingContext rememberedComposition5 = composer3.currentCompositionLocalScope();
                    ChannelFactory materialize5 = CoroutineUtils.withModifier(composer3, modifier4);
                    NodeParent.CONSTRUCTOR.getClass();
                    composer3.startReusableNode();
                    if (!composer3.inserting) {
                        composer3.useNode();
                    } else {
                        composer3.createNode(updater);
                    }
                    UiHelpers.set(Theme.SET_LAYOUT, composer3, layout3);
                    UiHelpers.set(Theme.SET_LOCALS, composer3, rememberedComposition5);
                    UiHelpers.set(Theme.SET_KEY_HASH, composer3, Integer.valueOf(keyHash3));
                    UiHelpers.endUpdate(composer3);
                    UiHelpers.set(Theme.SET_MODIFIER, composer3, materialize5);
                    // result may be null; the detail block below needs it together with rowKind 1.
                    InvoiceResult info = probe3.result;
                    byte rowKind = state.kind;
                    ConversionKind action = state.action;
                    BalanceStatus status2 = state.status;
                    // The below-minimum warning is shown only for rowKind 3 with belowMinimum set,
                    // in the warning color and the amount style.
                    if (rowKind == 3 && state.belowMinimum) {
                        composer3.startReplaceGroup(1900599085);
                        String belowMinimumText = UiHelpers.stringResource(R.string.balance_row_below_minimum, composer3);
                        TypeStyle amountStyle = ((ThemeHolder) composer3.consume(LocalTheme.KEY)).amountStyle;
                        long warning = ((AppColors) composer3.consume(LocalAppColors.KEY)).warning;
                        // This remembered value has no keys, so the ValueConverter is created on
                        // the first composition and reused for as long as this slot lives.
                        Object belowMinimumAction = composer3.rememberedValue();
                        if (belowMinimumAction == emptyValue) {
                            belowMinimumAction = new ValueConverter((byte) 1);
                            composer3.updateRememberedValue(belowMinimumAction);
                        }
                        ZeroFactory.statusLabel(belowMinimumText, Semantics.semantics(spacing, false, (DispatchFunction) belowMinimumAction), warning, 0L, null, 0L, null, 0L, 0, false, 0, 0, amountStyle, composer3, 0, 0, 131064);
                        composer3.endGroup(false);
                    } else {
                        composer3.startReplaceGroup(1900793641);
                        composer3.endGroup(false);
                    }
                    String statusText;
                    // Status text by ordinal: cases 2 and 6 build formatted strings in their own
                    // groups, and the others pass a group key and resource to resolveText.
                    switch (status2.ordinal()) {
                        case 0:
                            statusText = IndexMessages.resolveText(composer3, 1308244706, R.string.balance_row_paid, composer3, false);
                            break;
                        case 1:
                            statusText = IndexMessages.resolveText(composer3, 1308247464, R.string.balance_row_processing, composer3, false);
                            break;
                        case 2:
                            composer3.startReplaceGroup(1308250452);
                            // Fills the needs-check text with label; the same resource and
                            // argument appear again lower down for rowKind 1.
                            statusText = UiHelpers.formattedStringResource(R.string.balance_row_needs_check, new Object[]{label}, composer3);
                            composer3.endGroup(false);
                            break;
                        case 3:
                            statusText = IndexMessages.resolveText(composer3, 1308253669, R.string.balance_row_expired, composer3, false);
                            break;
                        case 4:
                            statusText = IndexMessages.resolveText(composer3, 1308256454, R.string.balance_row_awaiting, composer3, false);
                            break;
                        case 5:
                            statusText = IndexMessages.resolveText(composer3, 1308259501, R.string.balance_row_waiting_network, composer3, false);
                            break;
                        case 6:
                            composer3.startReplaceGroup(1308262876);
                            // Fills the support-processing text with the invoice's
                            // supportReference.
                            statusText = UiHelpers.formattedStringResource(R.string.balance_row_processing_support, new Object[]{probe3.supportReference}, composer3);
                            composer3.endGroup(false);
                            break;
                        // As with the subscription badge, an unexpected ordinal logs and returns
                        // null.
                        default:
                            composer3.startReplaceGroup(1308243515);
                            composer3.endGroup(false);
                            Logger.logUnexpected();
                            return null;
                    }
                    TypeStyle statusStyle = Theme.typography(composer3).amountStyle;
                    long statusColor;
                    // Only NEEDS_CHECK gets the warning color; every other status uses pending.
                    if (status2 == BalanceStatus.NEEDS_CHECK) {
                        composer3.startReplaceGroup(1308271870);
                        statusColor = Theme.colors(composer3).warning;
                    } else {
                        composer3.startReplaceGroup(1308273058);
                        statusColor = Theme.colors(composer3).pending;
                    }
                    // One endGroup closes whichever of the two groups was opened.
                    composer3.endGroup(false);
                    // The handler is rebuilt only when the RowState instance changes, so a new
                    // state object gives the semantics a fresh RowStatusAction.
                    boolean stateChanged = composer3.changedInstance(state);
                    Object statusAction = composer3.rememberedValue();
                    if (stateChanged || statusAction == emptyValue) {
                        statusAction = new RowStatusAction(state, (byte) 17);
                        composer3.updateRememberedValue(statusAction);
                    }
                    // This label carries semantics built from the remembered action, whereas most
                    // labels here pass null in that position.
                    ZeroFactory.statusLabel(statusText, Semantics.semantics(spacing, false, (DispatchFunction) statusAction), statusColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer3, 0, 0, 131064);
                    // Detail block for rowKind 1 with a result: an action line, an optional
                    // reason, an optional debt-repaid line and the balance after.
                    if (rowKind == 1 && info != null) {
                        // debtRepaid is read before the group opens but is used only after the
                        // action and reason lines.
                        String debtRepaid = info.debtRepaidMicroUsd;
                        composer3.startReplaceGroup(1901987606);
                        // A null action maps to -1. Otherwise the ordinal indexes
                        // SwitchMaps.ACTION_CASES, and the switch works on the mapped number
                        // rather than on the ordinal.
                        int actionCase = action == null ? -1 : SwitchMaps.ACTION_CASES[action.ordinal()];
                        switch (actionCase) {
                            case 1:
                                composer3.startReplaceGroup(1308281275);
                                Instant extendedAt = info.newPaidUntil;
                                // The new paid-until instant is shown as a long date, in the first
                                // locale of the current Configuration and the system default zone.
                                String extendedDate = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                                        .withLocale(((Configuration) composer3.consume(ConfigurationLocal.KEY)).getLocales().get(0))
                                        .withZone(ZoneId.systemDefault()).format(extendedAt);
                                ZeroFactory.statusLabel(UiHelpers.formattedStringResource(R.string.balance_row_extended, new Object[]{extendedDate}, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer3).valueStyle, composer3, 0, 0, 131070);
                                composer3.endGroup(false);
                                break;
                            case 2:
                                composer3.startReplaceGroup(1308286744);
                                ZeroFactory.statusLabel(UiHelpers.stringResource(R.string.balance_row_deferred, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer3).valueStyle, composer3, 0, 0, 131070);
                                composer3.endGroup(false);
                                break;
                            case 3:
                                composer3.startReplaceGroup(1308291260);
                                ZeroFactory.statusLabel(UiHelpers.stringResource(R.string.balance_row_balance_only, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer3).valueStyle, composer3, 0, 0, 131070);
                                composer3.endGroup(false);
                                break;
                            // No action, or the action mapped to 4, adds no line.
                            case -1:
                            case 4:
                                composer3.startReplaceGroup(1308295773);
                                composer3.endGroup(false);
                                break;
                            // A mapped value outside the handled cases logs and returns null.
                            default:
                                composer3.startReplaceGroup(1308279733);
                                composer3.endGroup(false);
                                Logger.logUnexpected();
                                return null;
                        }
                        // The reason line applies only to DEFERRED or BALANCE_ONLY; other actions,
                        // including null, get an empty group.
                        if (action != ConversionKind.DEFERRED && action != ConversionKind.BALANCE_ONLY) {
                            composer3.startReplaceGroup(1903307369);
                            composer3.endGroup(false);
                        } else {
                            composer3.startReplaceGroup(1308318922);
                            ConversionReason reasonCode = info.conversionReason;
                            // Same mapping scheme as the action: null gives -1, and otherwise the
                            // ordinal goes through SwitchMaps.REASON_CASES.
                            int reasonCase = reasonCode == null ? -1 : SwitchMaps.REASON_CASES[reasonCode.ordinal()];
                            String reasonText;
                            switch (reasonCase) {
                                // No reason, or the reason mapped to 5, gives null text and
                                // therefore no reason line.
                                case -1:
                                case 5:
                                    composer3.startReplaceGroup(1903149764);
                                    composer3.endGroup(false);
                                    reasonText = null;
                                    break;
                                case 1:
                                    reasonText = IndexMessages.resolveText(composer3, 1308302821, R.string.balance_reason_debt, composer3, false);
                                    break;
                                case 2:
                                    reasonText = IndexMessages.resolveText(composer3, 1308306184, R.string.balance_reason_blocked, composer3, false);
                                    break;
                                case 3:
                                    composer3.startReplaceGroup(1308309566);
                                    // The below-price reason quotes priceMonth through
                                    // Pricing.formatAmount, and a missing or unformattable price
                                    // shows "?". The assignment inside the condition runs only
                                    // when priceMonth is non-null.
                                    String minPrice = probe3.priceMonth;
                                    String priceText;
                                    if (minPrice == null || (priceText = Pricing.formatAmount(minPrice)) == null) {
                                        priceText = "?";
                                    }
                                    reasonText = UiHelpers.formattedStringResource(R.string.balance_reason_below_price, new Object[]{priceText}, composer3);
                                    composer3.endGroup(false);
                                    break;
                                case 4:
                                    reasonText = IndexMessages.resolveText(composer3, 1308314506, R.string.balance_reason_stack_cap, composer3, false);
                                    break;
                                default:
                                    composer3.startReplaceGroup(1308300734);
                                    composer3.endGroup(false);
                                    Logger.logUnexpected();
                                    return null;
                            }
                            // Both branches open a group, and the shared endGroup after them
                            // closes it; the second endGroup closes the reason group opened above
                            // the switch.
                            if (reasonText == null) {
                                composer3.startReplaceGroup(1903180919);
                            } else {
                                composer3.startReplaceGroup(1903180920);
                                TypeStyle reasonStyle = Theme.typography(composer3).bodyStyle;
                                ZeroFactory.statusLabel(reasonText, null, Theme.colors(composer3).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, reasonStyle, composer3, 0, 0, 131066);
                            }
                            composer3.endGroup(false);
                            composer3.endGroup(false);
                        }
                        // The comparison is textual: only the exact string "0" hides the debt
                        // line, so a value such as "0.00" still shows it.
                        if (!debtRepaid.equals("0")) {
                            composer3.startReplaceGroup(1903367850);
                            String debtText = Pricing.formatAmount(debtRepaid);
                            ZeroFactory.statusLabel(UiHelpers.formattedStringResource(R.string.balance_topup_debt_repaid, new Object[]{debtText == null ? "?" : debtText}, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer3).bodyStyle, composer3, 0, 0, 131070);
                            composer3.endGroup(false);
                        } else {
                            composer3.startReplaceGroup(1903551401);
                            composer3.endGroup(false);
                        }
                        // The balance after is always shown in this block, with "?" when
                        // Pricing.formatAmount returns null.
                        String balanceText = Pricing.formatAmount(info.balanceAfter);
                        ZeroFactory.statusLabel(UiHelpers.formattedStringResource(R.string.balance_topup_balance_after, new Object[]{balanceText == null ? "?" : balanceText}, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer3).bodyStyle, composer3, 0, 0, 131070);
                        // Closes the group opened for the detail block.
                        composer3.endGroup(false);
                    } else {
                        composer3.startReplaceGroup(1903727977);
                        composer3.endGroup(false);
                    }
                    // For rowKind 1 with needsCheck, the needs-check text appears again, in the
                    // warning color and the body style.
                    if (rowKind == 1 && state.needsCheck) {
                        composer3.startReplaceGroup(1903836818);
                        String needsCheckText = UiHelpers.formattedStringResource(R.string.balance_row_needs_check, new Object[]{label}, composer3);
                        TypeStyle needsCheckStyle = Theme.typography(composer3).bodyStyle;
                        ZeroFactory.statusLabel(needsCheckText, null, Theme.colors(composer3).warning, 0L, null, 0L, null, 0L, 0, false, 0, 0, needsCheckStyle, composer3, 0, 0, 131066);
                    } else {
                        composer3.startReplaceGroup(1903981929);
                    }
                    // Shared end for whichever group was opened above.
                    composer3.endGroup(false);
                    // For rowKind 3 with newPaymentAllowed, the line quotes minAmountMicroUsd, and
                    // belowPriceText stays "?" unless formatting succeeds.
                    if (rowKind == 3 && state.newPaymentAllowed) {
                        composer3.startReplaceGroup(1904038473);
                        String minPayment2 = probe3.minAmountMicroUsd;
                        if (minPayment2 != null) {
                            String formattedMin = Pricing.formatAmount(minPayment2);
                            if (formattedMin != null) {
                                belowPriceText = formattedMin;
                            }
                        }
                        ZeroFactory.statusLabel(UiHelpers.formattedStringResource(R.string.balance_row_new_payment_min, new Object[]{belowPriceText}, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer3).bodyStyle, composer3, 0, 0, 131070);
                        composer3.endGroup(false);
                    } else {
                        composer3.startReplaceGroup(1904222985);
                        composer3.endGroup(false);
                    }
                    // The delayed note is checked for every row kind.
                    if (state.delayed) {
                        composer3.startReplaceGroup(1308353656);
                        ZeroFactory.statusLabel(UiHelpers.stringResource(R.string.balance_row_delayed, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer3).bodyStyle, composer3, 0, 0, 131070);
                    } else {
                        composer3.startReplaceGroup(1904348969);
                    }
                    composer3.endGroup(false);
                    // Closes the column node of the invoice row.
                    composer3.endGroup(true);
                }
                // unit is returned both for a rendered row and for a skipped one.
                return unit;
        }
    }
}
