package unnamed;

import java.util.LinkedHashMap;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

// Stand-in: kotlinx.serialization.json.JsonObjectBuilder under a renamed name: collects the entries, build makes the JsonObject.
public final class DnsConfig {
    public final LinkedHashMap content = new LinkedHashMap();

    public JsonElement put(String key, JsonElement value) {
        return (JsonElement) content.put(key, value);
    }

    public JsonObject build() {
        return new JsonObject(content);
    }
}
