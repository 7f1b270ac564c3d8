package unnamed;

import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

// Stand-in: kotlinx.serialization.json's put(key, String) on an entry map, under a renamed holder (value first, key last).
public final class ExtensionHelpers {
    private ExtensionHelpers() {
    }

    public static JsonElement putString(String value, Map fields, String key) {
        return (JsonElement) fields.put(key, JsonElementKt.JsonPrimitive(value));
    }
}
