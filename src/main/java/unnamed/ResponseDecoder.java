/*
 * Turns a JSON response body string into a typed result, with one decoder per response kind. Each
 * decoding branch parses the body with JsonCodec.DEFAULT into a JsonObject. It then reads that
 * object through InvoiceParser's static helpers: items extracts the entry list, requireString,
 * requireAmount and optString read fields, checkAmount validates optional amounts and parseInvoice
 * builds one invoice. When a credit amount fails validation, ParseErrors.fail is called and invoke
 * returns null if fail returns.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

// Parses JSON response bodies with InvoiceParser; kind selects which response type is decoded.
public final class ResponseDecoder implements DispatchFunction {

    /**
     * Fixed at construction. The int constructor narrows to a byte, so 256 becomes 0 and decodes a
     * CreditHistoryPage.
     */
    public final byte kind;

    public final InvoiceParser parser;

    public ResponseDecoder(InvoiceParser invoiceParser, byte kind) {
        this.kind = kind;
        this.parser = invoiceParser;
    }

    /**
     * Builds a decoder whose parser is null; only kind is set.
     */
    public ResponseDecoder(int kind) {
        this(null, (byte) kind);
    }

    /**
     * obj is the raw JSON body. kind 0 gives a CreditHistoryPage, 1 an InvoicePage and 2 a
     * BalanceSummary; 6 (password reset confirmation) and 14 (registration) need only the success
     * and give Unit. Kind 3 and every other value decode one invoice.
     */
    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        String str = (String) obj;
        switch (kind) {
            case 0:
                JsonCodec jsonCodec = JsonCodec.DEFAULT;
                jsonCodec.getClass();
                JsonObject root = JsonElements.asObject((JsonElement) jsonCodec.decode(str, JsonDeserializers.ELEMENT));
                ArrayList items = InvoiceParser.items(root);
                // Presized to the item count, because items is already a list.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    JsonObject item = (JsonObject) it.next();
                    String id = InvoiceParser.requireString(item, "id");
                    String kindRaw = InvoiceParser.optString(item, "kind");
                    CreditKind creditKind = null;
                    // Linear search for the CreditKind whose value equals the raw string. OTHER is
                    // excluded from matching, so it appears only as the fallback for an absent or
                    // unrecognized kind.
                    Iterator it2 = CreditKind.ENTRIES.iterator();
                    while (it2.hasNext()) {
                        CreditKind candidate = (CreditKind) it2.next();
                        if (candidate != CreditKind.OTHER && candidate.value.equals(kindRaw)) {
                            creditKind = candidate;
                            break;
                        }
                    }
                    if (creditKind == null) {
                        creditKind = CreditKind.OTHER;
                    }
                    String amount = InvoiceParser.requireString(item, "amount_micro_usd");
                    Object rawAmount = item.get("amount_micro_usd");
                    Objects.requireNonNull(rawAmount);
                    // Besides being readable as text, the amount must be a quoted JSON string, so
                    // a bare number literal is rejected.
                    if (!((JsonPrimitive) rawAmount).isString()) {
                        ParseErrors.fail("bad amount amount_micro_usd");
                        return null;
                    }
                    // The amount must be a non-empty run of digits, optionally preceded by a minus sign.
                    String digits = StringsKt.removePrefix(amount, "-");
                    // An amount of just "-" leaves an empty string and fails here.
                    if (digits.length() <= 0) {
                        ParseErrors.fail("bad amount amount_micro_usd");
                        return null;
                    }
                    // "-1500" becomes "1500" and passes; "12a" fails at 'a'. Character.isDigit
                    // accepts any Unicode decimal digit.
                    for (int i = 0; i < digits.length(); i++) {
                        if (!Character.isDigit(digits.charAt(i))) {
                            ParseErrors.fail("bad amount amount_micro_usd");
                            return null;
                        }
                    }
                    String availableAfter = InvoiceParser.requireAmount(item, "available_after");
                    String monthsRaw = InvoiceParser.optString(item, "months_granted");
                    // A months_granted value that is not an integer becomes null rather than
                    // failing the parse.
                    Integer monthsGranted = monthsRaw != null ? StringsKt.toIntOrNull(monthsRaw) : null;
                    // Instant.parse requires an ISO-8601 instant and throws DateTimeParseException
                    // otherwise.
                    Instant instant = Instant.parse(InvoiceParser.requireString(item, "created_at"));
                    arrayList.add(new CreditEntry(id, creditKind, amount, availableAfter, monthsGranted, instant, InvoiceParser.optString(item, "invoice_id")));
                }
                // The next_before cursor is null when the field is absent.
                return new CreditHistoryPage(arrayList, InvoiceParser.optString(root, "next_before"));
            case 1:
                JsonCodec jsonCodec2 = JsonCodec.DEFAULT;
                jsonCodec2.getClass();
                JsonObject root2 = JsonElements.asObject((JsonElement) jsonCodec2.decode(str, JsonDeserializers.ELEMENT));
                ArrayList items2 = InvoiceParser.items(root2);
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(items2, 10));
                Iterator it3 = items2.iterator();
                while (it3.hasNext()) {
                    arrayList2.add(InvoiceParser.parseInvoice((JsonObject) it3.next()));
                }
                return new InvoicePage(arrayList2, InvoiceParser.optString(root2, "next_before"));
            case 2:
                JsonCodec jsonCodec3 = JsonCodec.DEFAULT;
                jsonCodec3.getClass();
                JsonObject root3 = JsonElements.asObject((JsonElement) jsonCodec3.decode(str, JsonDeserializers.ELEMENT));
                Object billingRaw = root3.get("billing_period");
                // A missing or non-object billing_period is treated as absent.
                JsonObject billingPeriod = billingRaw instanceof JsonObject ? (JsonObject) billingRaw : null;
                String available = InvoiceParser.requireAmount(root3, "available");
                String reserved = InvoiceParser.requireAmount(root3, "reserved");
                String priceMonth = InvoiceParser.requireAmount(root3, "price_month");
                // Unlike days, a non-integer months_available throws NumberFormatException instead
                // of falling back.
                int parseInt = Integer.parseInt(InvoiceParser.requireString(root3, "months_available"));
                String daysRaw = billingPeriod == null ? null : InvoiceParser.optString(billingPeriod, "days");
                Integer days = daysRaw == null ? null : StringsKt.toIntOrNull(daysRaw);
                // A missing or unparseable days value becomes 0.
                int intValue = days != null ? days : 0;
                String debt = InvoiceParser.optString(root3, "debt");
                // debt is optional and validated only when present.
                if (debt != null) {
                    InvoiceParser.checkAmount(debt);
                }
                Object topupRaw = root3.get("topup");
                JsonObject topup = topupRaw instanceof JsonObject ? (JsonObject) topupRaw : null;
                TopUpOptions topUpOptions = null;
                if (topup != null) {
                    String canPayRaw = InvoiceParser.optString(topup, "can_pay");
                    // toBooleanStrictOrNull accepts only exactly "true" or "false"; any other
                    // text, or a missing can_pay, gives false.
                    Boolean canPay = canPayRaw == null ? null : StringsKt.toBooleanStrictOrNull(canPayRaw);
                    boolean booleanValue = canPay == null ? false : canPay.booleanValue();
                    String reasonRaw = InvoiceParser.optString(topup, "reason");
                    // Same matching as the credit kind: no match, or a missing reason, falls back
                    // to UNKNOWN.
                    Iterator it4 = TopUpReason.ENTRIES.iterator();
                    TopUpReason reason = null;
                    while (it4.hasNext()) {
                        TopUpReason candidate = (TopUpReason) it4.next();
                        if (candidate != TopUpReason.UNKNOWN && candidate.value.equals(reasonRaw)) {
                            reason = candidate;
                            break;
                        }
                    }
                    if (reason == null) {
                        reason = TopUpReason.UNKNOWN;
                    }
                    String addressMode = InvoiceParser.optString(topup, "address_mode");
                    String minAmount = InvoiceParser.optString(topup, "min_amount_micro_usd");
                    if (minAmount != null) {
                        InvoiceParser.checkAmount(minAmount);
                    }
                    String maxAmount = InvoiceParser.optString(topup, "max_amount_micro_usd");
                    if (maxAmount != null) {
                        InvoiceParser.checkAmount(maxAmount);
                    }
                    // topUpOptions stays null when topup is missing or not an object.
                    topUpOptions = new TopUpOptions(booleanValue, reason, addressMode, minAmount, maxAmount);
                }
                return new BalanceSummary(available, reserved, priceMonth, parseInt, intValue, debt, topUpOptions);
            case 6:
            case 14:
                // The body is not parsed at all for these kinds.
                return kotlin.Unit.INSTANCE;
            case 3:
                JsonCodec jsonCodec4 = JsonCodec.DEFAULT;
                jsonCodec4.getClass();
                // Kind 3 and the default branch decode identically.
                return InvoiceParser.parseInvoice(JsonElements.asObject((JsonElement) jsonCodec4.decode(str, JsonDeserializers.ELEMENT)));
            default:
                JsonCodec jsonCodec5 = JsonCodec.DEFAULT;
                jsonCodec5.getClass();
                return InvoiceParser.parseInvoice(JsonElements.asObject((JsonElement) jsonCodec5.decode(str, JsonDeserializers.ELEMENT)));
        }
    }
}
