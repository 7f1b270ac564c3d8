// Stand-in for kotlinx.serialization.json's JsonElement serializer under its renamed holder.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

public final class JsonDeserializers {
    public static final KSerializer<JsonElement> ELEMENT = JsonElement.Companion.serializer();
    public static final KSerializer<JsonElement> deserializer = ELEMENT;

    private JsonDeserializers() {
    }
}
