package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** Reads the JSON object of a vmess:// link. */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * The object's string, number and boolean members as text (so "port": 443 and "port": "443"
     * read the same); null when text is not a JSON object.
     */
    public static Map parseJsonObject(String text) {
        JsonElement element;
        try {
            element = Json.Default.parseToJsonElement(text);
        } catch (RuntimeException e) {
            return null;
        }
        if (!(element instanceof JsonObject)) {
            return null;
        }
        LinkedHashMap fields = new LinkedHashMap();
        for (Map.Entry<String, JsonElement> member : ((JsonObject) element).entrySet()) {
            if (member.getValue() instanceof JsonPrimitive && !(member.getValue() instanceof JsonNull)) {
                fields.put(member.getKey(), ((JsonPrimitive) member.getValue()).getContent());
            }
        }
        return fields;
    }
}
