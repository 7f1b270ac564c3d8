package unnamed;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

// Stand-in: kotlinx.serialization.json.JsonPrimitive(String) under a renamed holder.
public final class ElementFactory {
    private ElementFactory() {
    }

    public static JsonPrimitive fromString(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }
}
