package unnamed;

import java.util.ArrayList;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

// Stand-in: kotlinx.serialization.json.JsonArrayBuilder under a renamed name.
public final class ArrayBuilder {
    /**
     * Unlike kotlinx's builder, the element list here is public.
     */
    public final ArrayList content = new ArrayList();

    public boolean add(JsonElement element) {
        return content.add(element);
    }

    public JsonArray build() {
        return new JsonArray(content);
    }
}
