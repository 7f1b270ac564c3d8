package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

// Stand-in: kotlinx.serialization.json's JsonObjectBuilder.put(key, value) under a renamed holder.
public final class JsonBuilders {
    private JsonBuilders() {
    }

    public static JsonElement putString(JsonObjectAssembler builder, String key, String value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static JsonElement putNumber(JsonObjectAssembler builder, String key, Number value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }
}
