// Stand-in for kotlinx.serialization.json's put(key, String) into a JSON object's map, under its renamed holder.
package unnamed;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

public final class JsonMaps {
    private JsonMaps() {
    }

    public static JsonElement putJsonElement(String value, Map map, String key) {
        return (JsonElement) map.put(key, JsonElementKt.JsonPrimitive(value));
    }
}
