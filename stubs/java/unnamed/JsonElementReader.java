// Stand-in for kotlinx.serialization.json's JsonElement serializer under another renamed holder.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

public final class JsonElementReader {
    public static final KSerializer<JsonElement> instance = JsonElement.Companion.serializer();

    private JsonElementReader() {
    }
}
