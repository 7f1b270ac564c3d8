package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

// Stand-in: kotlinx.serialization.json.Json (R8 name; sealed there), wrapping a real Json: b is encodeToString.
public final class ra1 {
    public final Json json;

    public ra1(Json json) {
        this.json = json;
    }

    public String b(SerializationStrategy serializer, Object value) {
        return json.encodeToString(serializer, value);
    }
}
