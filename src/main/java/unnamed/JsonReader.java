package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Client for the payments API (methods, plans, invoices): its HTTP client and base URL, and the
 * readers for the JSON fields of its replies.
 */
public final class JsonReader {
    public final HttpClient httpClient;
    public final BaseUrl baseUrl;

    public JsonReader(HttpClient httpClient, BaseUrl baseUrl) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
    }

    /** The key's text; null for a missing key, JSON null, an object or an array. */
    public static String optString(JsonObject jsonObject, String key) {
        return InvoiceParser.optString(jsonObject, key);
    }

    public static String getString(JsonObject jsonObject, String key) {
        return InvoiceParser.optString(jsonObject, key);
    }

    /** The key's text; IllegalArgumentException ("missing <key>") when there is none. */
    public static String getRequiredString(JsonObject jsonObject, String key) {
        return InvoiceParser.requireString(jsonObject, key);
    }

    /** The key's array of objects; IllegalArgumentException when it is missing or holds something else. */
    public static List getArray(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (!(element instanceof JsonArray)) {
            Check2.requireValue("missing ".concat(key));
            return null;
        }
        ArrayList objects = new ArrayList();
        for (JsonElement item : (JsonArray) element) {
            objects.add(CidrParser.parseItem(item));
        }
        return objects;
    }

    /** An ISO-8601 instant; DateTimeParseException for other text. */
    public static Instant parseInstant(String text) {
        return Instant.parse(text);
    }

    /** A payment invoice's price: its expected and chosen micro-USD amounts, each when present. */
    public static Pricing parsePricing(JsonObject jsonObject) {
        return new Pricing(getString(jsonObject, "expected_micro_usd"), getString(jsonObject, "chosen_micro_usd"));
    }
}
