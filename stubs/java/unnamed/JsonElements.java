// Stand-in for kotlinx.serialization.json's JsonElement.jsonObject accessor under another renamed holder.
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class JsonElements {
    private JsonElements() {
    }

    /** The element as a JSON object; IllegalArgumentException when it is not one. */
    public static JsonObject asObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }
}
