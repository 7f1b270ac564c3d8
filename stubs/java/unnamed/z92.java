package unnamed;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

// Stand-in: merged R8-outlined helpers (R8 name): e is kotlinx.serialization.json's put(key, String)
// on an entry map (value first, key last); i and j concatenate.
public final class z92 {
    private z92() {
    }

    public static JsonElement e(String value, Map fields, String key) {
        return (JsonElement) fields.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    public static String j(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
