package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

// Stand-in: kotlinx.serialization.json's JsonObjectBuilder.put(key, value) under a renamed holder.
public final class ConfigWriters {
    private ConfigWriters() {
    }

    public static JsonElement putString(DnsConfig builder, String key, String value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static JsonElement putBoolean(DnsConfig builder, String key, Boolean value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }
}
