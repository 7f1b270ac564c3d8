/*
 * Turns a kotlinx-serialization JsonObject into an Invoice, validating each field as it is read.
 * Required strings go through requireString, and amounts that must be digit-only strings go
 * through requireAmount. Optional amounts go through checkAmount, which keeps their text.
 * Booleans, integers and enum names fall back to defaults when they are absent or unparseable.
 * buildRequest prepares a JSON request carrying a bearer token, and items maps an items array
 * through CidrParser.parseItem.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class InvoiceParser {
    public static final InvoiceParserCompanion Companion = new InvoiceParserCompanion();
    public static final MediaType JSON_MEDIA_TYPE;
    public final HttpClient httpClient;
    public final BaseUrl baseUrl;

    static {
        MediaTypeCompanion companion = MediaType.Companion;
        JSON_MEDIA_TYPE = MediaTypes.toMediaType("application/json; charset=utf-8");
    }

    public InvoiceParser(HttpClient httpClient, BaseUrl baseUrl) {
        super();
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
    }

    /**
     * Returns the text of the primitive under key. A JSON string gives its contents, and a number
     * or boolean gives its literal text, so 18 gives "18". An absent key, an object, an array or
     * JSON null all give null. The JsonNull test matters because a null primitive's content is the
     * text "null".
     */
    public static String optString(JsonObject jsonObject, final String key) {
        JsonElement element = jsonObject.get(key);
        JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
        if (primitive == null) {
            return null;
        } else {
            if (primitive instanceof JsonNull) {
                primitive = null;
            }
            if (primitive == null) {
                return null;
            }
            ParserConfig config = CidrParser.config;
            if (primitive instanceof JsonNull) {
                return null;
            }
            return primitive.getContent();
        }
    }

    /**
     * Like optString, but a missing or null value is reported to Check2.requireValue as "missing
     * <key>"; null is returned if that call returns.
     */
    public static String requireString(
            final JsonObject _this,
            final String key) {
        String value = optString(_this, key);
        if (value != null) {
            return value;
        } else {
            Check2.requireValue("missing ".concat(key));
            return null;
        }
    }

    /**
     * Accepts only a JSON string made of digits: "1500" passes, while the number 1500 and "1.5"
     * are reported as "bad amount <key>". requireString runs first, so an absent key is reported
     * as missing instead. An empty string passes here, unlike in checkAmount. Character.isDigit
     * also admits non-ASCII Unicode digits.
     */
    public static String requireAmount(JsonObject cc, String string) {
        final String uint = requireString(cc, string);
        {
            JsonElement element = cc.get(string);
            final JsonPrimitive jsonPrimitive =
                    element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
            if (jsonPrimitive != null ? jsonPrimitive.isString() : false) {
                {
                    int i = 0;
                    while (i < uint.length()) {
                        if(!Character.isDigit(uint.charAt(i))) {
                            Check2.reject("bad amount ".concat(string));
                            return null;
                        }
                        i++;
                    }
                }
                return uint;
            }
        }
        Check2.reject("bad amount ".concat(string));
        return null;
    }

    /**
     * Reports an empty string, or one with any non-digit, as "not an amount". It returns nothing,
     * so callers keep their own text.
     */
    public static void checkAmount(String string) {
        if (string.length() > 0) {
            for (int i = 0; i < string.length(); i++) {
                if (!Character.isDigit(string.charAt(i))) {
                    Check2.requireValue("not an amount");
                    return;
                }
            }
        } else {
            Check2.requireValue("not an amount");
        }
    }

    /**
     * Requires "items" to be an array and parses each element in order with CidrParser.parseItem,
     * sizing the list from the array. Anything else is reported as "missing items".
     */
    public static ArrayList items(JsonObject cc) {
        JsonElement itemsElement = cc.get("items");
        JsonArray jsonArray = itemsElement instanceof JsonArray ? (JsonArray) itemsElement : null;
        if (jsonArray != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonArray, 10));
            for (JsonElement jsonObject2 : jsonArray) {
                JsonObject item = CidrParser.parseItem(jsonObject2);
                arrayList.add(item);
            }
            return arrayList;
        } else {
            Check2.requireValue("missing items");
            return null;
        }
    }

    /**
     * The token is appended as-is after "Bearer ", so a null token yields the text "Bearer null".
     */
    public static ApiRequest buildRequest(BaseUrl baseUrl, String token) {
        {
            String str = "Accept";
            ApiRequest request = new ApiRequest((byte) 4);
            request.url = baseUrl;
            request.addHeader(str, "application/json");
            request.addHeader("Authorization", "Bearer " + token);
            return request;
        }
    }

    /**
     * Amounts stay as digit strings. Timestamps go through Instant.parse, which throws
     * DateTimeParseException on text that is not an ISO-8601 instant.
     */
    public static Invoice parseInvoice(JsonObject cc) {
        String invoiceId = requireString(cc, "invoice_id");
        InvoiceStatusCompanion statusCompanion = InvoiceStatus.Companion;
        String statusName = optString(cc, "status");
        statusCompanion.getClass();
        // First known status whose wire name matches; UNKNOWN when none does.
        InvoiceStatus status = null;
        Iterator iterator = InvoiceStatus.entries.iterator();
        while (iterator.hasNext()) {
            InvoiceStatus candidate = (InvoiceStatus) iterator.next();
            if (candidate != InvoiceStatus.UNKNOWN && candidate.wireName.equals(statusName)) {
                status = candidate;
                break;
            }
        }
        if (status == null) {
            status = InvoiceStatus.UNKNOWN;
        }
        String network = requireString(cc, "network");
        String asset = requireString(cc, "asset");
        String decimalsText = optString(cc, "decimals");
        Integer decimalsValue;
        int decimals;
        // decimals accepts an integer given either as a string or as a JSON number, since
        // optString returns both as text. It is 0 when absent or when the text is not an integer,
        // such as "6.5".
        if (decimalsText != null && (decimalsValue = StringsKt.toIntOrNull(decimalsText)) != null) {
            decimals = decimalsValue;
        } else {
            decimals = 0;
        }
        String tokenContract = optString(cc, "token_contract");
        String recipientAddress = requireString(cc, "recipient_address");
        String amountBaseUnits = requireAmount(cc, "amount_base_units");
        String expectedMicroUsd = requireAmount(cc, "expected_micro_usd");
        String chosenMicroUsd = requireAmount(cc, "chosen_micro_usd");
        // expires_at is required. created_at, paid_at and topup_deadline are parsed only when
        // present and stay null otherwise.
        Instant expiresAt = Instant.parse(requireString(cc, "expires_at"));
        String createdAtText = optString(cc, "created_at");
        Instant createdAt = createdAtText != null ? Instant.parse(createdAtText) : null;
        String paidAtText = optString(cc, "paid_at");
        Instant paidAt = paidAtText != null ? Instant.parse(paidAtText) : null;
        String topupDeadlineText = optString(cc, "topup_deadline");
        Instant topupDeadline = topupDeadlineText != null ? Instant.parse(topupDeadlineText) : null;
        // Optional amounts are validated by checkAmount but kept as their original text, or null
        // when absent.
        String pendingMicroUsd = optString(cc, "pending_micro_usd");
        if (pendingMicroUsd != null) {
            checkAmount(pendingMicroUsd);
        }
        String creditedMicroUsd = optString(cc, "credited_micro_usd");
        if (creditedMicroUsd != null) {
            checkAmount(creditedMicroUsd);
        }
        String addressMode = optString(cc, "address_mode");
        String minAmountMicroUsd = optString(cc, "min_amount_micro_usd");
        if (minAmountMicroUsd != null) {
            checkAmount(minAmountMicroUsd);
        }
        String priceMonth = optString(cc, "price_month");
        if (priceMonth != null) {
            checkAmount(priceMonth);
        }
        String canPayText = optString(cc, "can_pay");
        // toBooleanStrictOrNull accepts only "true" and "false", so canPay is null when the field
        // is absent or holds anything else. Unlike needs_support below, it keeps null instead of
        // defaulting to false.
        Boolean canPay = canPayText != null ? StringsKt.toBooleanStrictOrNull(canPayText) : null;
        String canPayReason = optString(cc, "can_pay_reason");
        JsonElement resultElement = cc.get("result");
        // result is built only when "result" is an object; a missing or non-object value leaves it
        // null without error. Once present, its credited, debt-repaid and balance amounts are
        // required.
        JsonObject resultJson = resultElement instanceof JsonObject ? (JsonObject) resultElement : null;
        InvoiceResult result;
        if (resultJson != null) {
            String resultCredited = requireAmount(resultJson, "credited_micro_usd");
            String debtRepaid = requireAmount(resultJson, "debt_repaid_micro_usd");
            ConversionKindCompanion conversionCompanion = ConversionKind.Companion;
            String conversionName = optString(resultJson, "conversion");
            conversionCompanion.getClass();
            // An unmatched or missing conversion becomes UNKNOWN, by the same first-match search
            // used for status.
            ConversionKind conversion = null;
            Iterator conversionIterator = ConversionKind.entries.iterator();
            while (conversionIterator.hasNext()) {
                ConversionKind candidate = (ConversionKind) conversionIterator.next();
                if (candidate != ConversionKind.UNKNOWN && candidate.wireName.equals(conversionName)) {
                    conversion = candidate;
                    break;
                }
            }
            if (conversion == null) {
                conversion = ConversionKind.UNKNOWN;
            }
            ConversionReasonCompanion reasonCompanion = ConversionReason.Companion;
            String reasonName = optString(resultJson, "conversion_reason");
            reasonCompanion.getClass();
            ConversionReason reason;
            // Unlike conversion, an absent reason stays null; a present but unmatched one becomes
            // UNKNOWN.
            if (reasonName != null) {
                reason = null;
                Iterator reasonIterator = ConversionReason.entries.iterator();
                while (reasonIterator.hasNext()) {
                    ConversionReason candidate = (ConversionReason) reasonIterator.next();
                    if (candidate != ConversionReason.UNKNOWN && candidate.wireName.equals(reasonName)) {
                        reason = candidate;
                        break;
                    }
                }
                if (reason == null) {
                    reason = ConversionReason.UNKNOWN;
                }
            } else {
                reason = null;
            }
            String monthsText = optString(resultJson, "months_granted");
            Integer monthsValue;
            int monthsGranted;
            // months_granted is 0 when absent or not an integer.
            if (monthsText != null && (monthsValue = StringsKt.toIntOrNull(monthsText)) != null) {
                monthsGranted = monthsValue;
            } else {
                monthsGranted = 0;
            }
            String newPaidUntilText = optString(resultJson, "new_paid_until");
            Instant newPaidUntil = newPaidUntilText != null ? Instant.parse(newPaidUntilText) : null;
            String balanceAfter = requireAmount(resultJson, "balance_after");
            result = new InvoiceResult(resultCredited, debtRepaid, conversion, reason, monthsGranted, newPaidUntil, balanceAfter);
        } else {
            result = null;
        }
        String needsSupportText = optString(cc, "needs_support");
        Boolean needsSupportValue;
        if (needsSupportText != null) {
            needsSupportValue = StringsKt.toBooleanStrictOrNull(needsSupportText);
        } else {
            needsSupportValue = null;
        }
        // needs_support, received_below_minimum and processing_delayed are false unless their text
        // is exactly "true".
        boolean needsSupport = needsSupportValue != null ? needsSupportValue.booleanValue() : false;
        String supportReference = optString(cc, "support_reference");
        String belowMinimumText = optString(cc, "received_below_minimum");
        Boolean belowMinimumValue;
        if (belowMinimumText != null) {
            belowMinimumValue = StringsKt.toBooleanStrictOrNull(belowMinimumText);
        } else {
            belowMinimumValue = null;
        }
        boolean receivedBelowMinimum = belowMinimumValue != null ? belowMinimumValue.booleanValue() : false;
        String receivedMicroUsd = optString(cc, "received_micro_usd");
        if (receivedMicroUsd != null) {
            checkAmount(receivedMicroUsd);
        }
        String delayedText = optString(cc, "processing_delayed");
        Boolean delayedValue;
        if (delayedText != null) {
            delayedValue = StringsKt.toBooleanStrictOrNull(delayedText);
        } else {
            delayedValue = null;
        }
        boolean processingDelayed = delayedValue != null ? delayedValue.booleanValue() : false;
        // Arguments must follow the Invoice constructor's parameter order; many are Strings, so a
        // swap would still compile.
        return new Invoice(invoiceId, status, network, asset, decimals, tokenContract, recipientAddress,
                amountBaseUnits, expectedMicroUsd, chosenMicroUsd, expiresAt, createdAt, paidAt, topupDeadline,
                pendingMicroUsd, creditedMicroUsd, addressMode, minAmountMicroUsd, priceMonth, canPay, canPayReason,
                result, needsSupport, supportReference, receivedBelowMinimum, receivedMicroUsd, processingDelayed);
    }
}
