// Stand-in for kotlinx.serialization.json's JsonElement.jsonObject accessor and JsonPrimitive(String) under their renamed holder.
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class CidrParser {
    public static final ParserConfig config = new ParserConfig();

    private CidrParser() {
    }

    /** The element as a JSON object; IllegalArgumentException when it is not one. */
    public static JsonObject parseItem(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject toJsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonPrimitive parse(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }
}
