package unnamed;

import java.util.ArrayList;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

// Stand-in: kotlinx.serialization.json.JsonArrayBuilder under a renamed name (its list is read as items or entries).
public final class RuleList {
    public final ArrayList items = new ArrayList();
    public final ArrayList entries = items;

    public boolean add(JsonElement element) {
        return items.add(element);
    }

    public JsonArray build() {
        return new JsonArray(items);
    }
}
