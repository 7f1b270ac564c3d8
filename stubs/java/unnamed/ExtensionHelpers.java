package unnamed;

import java.util.Map;
import kotlinx.serialization.json.JsonElementKt;

// Stand-in: kotlinx.serialization.json's put(key, String) on an entry map, under a renamed holder (value first, key last).
public final class ExtensionHelpers {
    private ExtensionHelpers() {
    }

    public static void putString(String value, Map fields, String key) {
        fields.put(key, JsonElementKt.JsonPrimitive(value));
    }
}
