package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

// Stand-in: kotlinx.serialization.json's JsonObjectBuilder.put(key, value) under a renamed holder.
public final class ConfigWriters {
    private ConfigWriters() {
    }

    public static JsonElement putString(JsonObjectBuilder builder, String key, String value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static JsonElement putBoolean(JsonObjectBuilder builder, String key, Boolean value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }
}
